// Stand-in for LRecyclerView's OnSwipeMenuItemClickListener.
package com.github.jdsjlzx.interfaces;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
