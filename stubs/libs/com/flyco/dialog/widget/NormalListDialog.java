// Stand-in for FlycoDialog's NormalListDialog: a dialog with a title bar over a list of items.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class NormalListDialog extends Dialog {
    private final TextView mTitle;
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(18);
        mTitle.setPadding(pad, pad, pad, pad);
        mTitle.setBackgroundColor(Color.parseColor("#303030"));
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<DialogMenuItem>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                DialogMenuItem item = getItem(position);
                row.setText(item.mOperName);
                row.setTextColor(Color.BLACK);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad);
                row.setCompoundDrawablesWithIntrinsicBounds(item.mResId, 0, 0, 0);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) {
                mOnOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(mTitle);
        root.addView(list);
        setContentView(root);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalListDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public NormalListDialog titleBgColor(int titleBgColor) {
        mTitle.setBackgroundColor(titleBgColor);
        return this;
    }

    // The stand-in plays no show or dismiss animation.
    public NormalListDialog showAnim(BaseAnimatorSet showAnim) {
        return this;
    }

    public NormalListDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }
}
