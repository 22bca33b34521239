// Stand-in for LRecyclerView's RecyclerViewStateUtils: sets the state of a list's loading footer.
package com.github.jdsjlzx.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof LoadingFooter) {
                ((LoadingFooter) child).setState(state);
            }
        }
    }
}
