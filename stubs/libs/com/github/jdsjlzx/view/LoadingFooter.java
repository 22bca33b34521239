// Stand-in for LRecyclerView's LoadingFooter: a list footer showing the load-more state.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingFooter extends TextView {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setState(State.Normal);
    }

    public void setState(State state) {
        // This footer shows text only; the library's footer also shows a progress spinner while
        // loading.
        setText(state == State.Loading ? "正在加载..." : state == State.TheEnd ? "已经到底了"
                : state == State.NetWorkError ? "网络不给力" : "");
        setVisibility(state == State.Normal ? GONE : VISIBLE);
    }
}
