/*
 * Abstract base for the app's screens: onCreate sets the layout a subclass names, binds its views
 * with ButterKnife, keeps the activity in mActivity, reports app start to the push agent, and then
 * calls the subclass's initView and setListener in that order. Helpers build a toolbar from views
 * the layout must contain, and show short toasts. The back key first closes a visible loading
 * overlay before it finishes the screen, and onDestroy unbinds the views.
 */
package com.peltenor.nsrservicecenter.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.message.PushAgent;
import com.peltenor.nsrservicecenter.R;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    // 上下文对象，用于获取系统管理类对象(dialog,layout,inflate)等
    public Activity mActivity;
    protected CompositeSubscription mCompositeSubscription;

    public abstract void initView();
    public abstract int provideContentViewId();
    public abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and initView, which look up views in this layout.
        setContentView( this.provideContentViewId());
        ButterKnife.bind(this);
        mActivity = this;
        PushAgent.getInstance(this).onAppStart();
        initView();
        setListener();
    }

    /**
     * @param title_id
     */
    public void initToolBar(int title_id){
        // Requires the current layout to hold both R.id.toolbar and R.id.toolbar_title.
        Toolbar toolbar = (Toolbar)mActivity.findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView)mActivity.findViewById(R.id.toolbar_title);
        // The toolbar's built-in title is blanked so the text shows only in toolbar_title.
        toolbar.setTitle("");
        toolbar_title.setText(getResources().getString(title_id));
        setSupportActionBar(toolbar);
    }

    public Toolbar initToolBar(String title,String left_str){
        Toolbar toolbar = (Toolbar)mActivity.findViewById(R.id.toolbar);
        TextView des = (TextView)mActivity.findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        des.setText(title);
        setSupportActionBar(toolbar);
        // Adds an up arrow whose click, set on the next line, finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        return toolbar;
    }

    public void toastShow(int text_id){
        Toast.makeText(mActivity,text_id, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String str){
        Toast.makeText(mActivity,str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With R.id.fl_wait present and visible, Back only hides it; otherwise the activity
        // finishes, and the key is consumed either way.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            FrameLayout frame_wait = (FrameLayout)findViewById(R.id.fl_wait);
            if(frame_wait != null){
                if(frame_wait.getVisibility() == View.VISIBLE){
                    frame_wait.setVisibility(View.GONE);
                }else{
                    finish();
                }
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
