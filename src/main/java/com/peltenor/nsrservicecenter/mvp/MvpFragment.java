/*
 * Base fragment that inflates the subclass layout and binds views in onCreateView. In
 * onViewCreated it then creates the presenter, stores the host activity and runs the setup hooks.
 * onDestroyView unbinds and detaches the presenter, which ties the presenter to the fragment's
 * view lifecycle rather than to the fragment itself.
 */
package com.peltenor.nsrservicecenter.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment{
    protected P presenter;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the parent to the fragment manager; container
        // may be null.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);//这样在调用onDestroy()方法时就可以被注销
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the activity base, the presenter exists only from here on, so it is still null
        // during onCreateView and getLayoutId.
        presenter = createPresenter();
        activity=getActivity();
        initViews();//初始化布局控件
        setListener();//设置监听事件
        LoadingUtil.initLoading(getActivity());
    }

    /**
     * 设置布局
     * @return 布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局控件
     */
    public abstract void initViews();

    /**
     * 设置监听事件
     */
    public abstract void setListener();

    /**
     * 创建Presenter
     */
    public abstract P createPresenter();

    /**
     * 加载toolbar
     */
    public Toolbar initToolbar(String toolbar_title, String toolbar_text){
        Toolbar toolbar = (Toolbar)activity.findViewById(R.id.toolbar);
        TextView toolbar_title_tv = (TextView) activity.findViewById(R.id.toolbar_title);

        // Only the title is set; unlike the activity helper, this neither installs the toolbar as
        // the action bar nor adds back navigation.
        toolbar.setTitle("");
        toolbar_title_tv.setText(toolbar_title);
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showToast3(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
