// Stand-in for overscroll-decor's OverScrollDecoratorHelper: pulling past an edge moves the view, release springs it back.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        attach(recyclerView, orientation == ORIENTATION_VERTICAL);
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        attach(scrollView, true);
    }

    private static void attach(View view, final boolean vertical) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float last = Float.NaN;
            private float offset;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float position = vertical ? event.getRawY() : event.getRawX();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        if (Float.isNaN(last)) {
                            last = position;
                            return false;
                        }
                        float delta = position - last;
                        last = position;
                        boolean atStart = !(vertical ? v.canScrollVertically(-1) : v.canScrollHorizontally(-1));
                        boolean atEnd = !(vertical ? v.canScrollVertically(1) : v.canScrollHorizontally(1));
                        if (offset == 0 && !(delta > 0 && atStart) && !(delta < 0 && atEnd)) {
                            return false;
                        }
                        // 越界部分按一半距离平移，回到原位后交还滚动
                        float next = offset + delta / 2;
                        offset = offset > 0 && next < 0 || offset < 0 && next > 0 ? 0 : next;
                        if (vertical) {
                            v.setTranslationY(offset);
                        } else {
                            v.setTranslationX(offset);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        last = Float.NaN;
                        if (offset != 0) {
                            offset = 0;
                            v.animate().translationX(0).translationY(0).setDuration(200).start();
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
