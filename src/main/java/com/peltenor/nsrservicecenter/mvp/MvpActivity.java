/*
 * Base activity whose onCreate creates the presenter, sets the subclass layout, binds views and
 * runs the subclass setup hooks in a fixed order. The toolbar helpers set a title and a back arrow
 * that finishes the activity. The back key first hides the waiting overlay and cancels presenter
 * subscriptions if that overlay is showing, and finishes only otherwise. onDestroy unbinds views
 * and detaches the presenter.
 */
package com.peltenor.nsrservicecenter.mvp;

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
import com.peltenor.nsrservicecenter.util.LoadingUtil;

public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate and before any hook runs, so initViews
        // and setListener can already use it.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // set.
        ButterKnife.bind(this);//这样在调用onDestroy()方法时就可以被注销
        activity=this;
        PushAgent.getInstance(this).onAppStart();
        initViews();
        setListener();
        LoadingUtil.initLoading(activity);
    }

    /**
     * 初始化布局控件
     */
    public abstract void initViews();
    /**
     * 初始化布局
     *
     * @return 布局id
     */
    public abstract int getLayoutId();
    /**
     * 设置监听事件
     */
    public abstract void setListener();


    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 加载toolbar
     *
     * @param toolbar_title toolbar标题
     * @param toolbar_text  toolbar右边文字
     */
    public Toolbar initToolbar(String toolbar_title, String toolbar_text) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        TextView toolbar_title_tv = (TextView) activity.findViewById(R.id.toolbar_title);

        // The toolbar's own title is cleared so that only the separate toolbar_title view shows
        // the text.
        toolbar.setTitle("");
        toolbar_title_tv.setText(toolbar_title);
        // getSupportActionBar on the next line refers to this toolbar only after this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onNavBackClick);
        return toolbar;
    }

    private void onNavBackClick(View view){
        finish();
    }

    /**
     * 加载toolbar
     *
     * @param toolbar_title toolbar标题
     * @param toolbar_text  toolbar右边文字
     * @param rightClickListener 右边监听事件
     */
    public Toolbar initToolbarWithRight(String toolbar_title, String toolbar_text, View.OnClickListener rightClickListener) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        TextView toolbar_title_tv = (TextView) activity.findViewById(R.id.toolbar_title);

        // 设置右端的按钮
        TextView tv_right = (TextView) activity.findViewById(R.id.tv_right);

        toolbar.setTitle("");
        toolbar_title_tv.setText(toolbar_title);
        tv_right.setText(toolbar_text);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_right.setOnClickListener(rightClickListener);
        toolbar.setNavigationOnClickListener(this::onNavFinishClick);
        return toolbar;
    }

    private void onNavFinishClick(View view){
        finish();
    }

    public void showToast2(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is handled here, and returning true consumes it
        // so the default back handling does not also run.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            FrameLayout fl_wait = (FrameLayout)findViewById(R.id.fl_wait);
            if(fl_wait!=null){
                if(fl_wait.getVisibility() == View.VISIBLE){
                    fl_wait.setVisibility(View.GONE);
                    // Hiding the overlay alone would still let pending requests call back into the
                    // view, so their subscriptions are cancelled as well.
                    presenter.unsubscribe();
                }else{
                    this.finish();
                }
            }else {
                this.finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(activity);
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
