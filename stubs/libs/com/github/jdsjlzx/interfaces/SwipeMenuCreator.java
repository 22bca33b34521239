// Stand-in for LRecyclerView's SwipeMenuCreator.
package com.github.jdsjlzx.interfaces;

import com.github.jdsjlzx.swipe.SwipeMenu;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
