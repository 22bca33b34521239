/*
 * Shows one message passed in the launching Intent: initView reads the serializable extra under
 * the key "message" and puts its post time, subject and content into three text views.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    AppCompatTextView mTvTime;
    @Bind(R.id.tv_content)
    AppCompatTextView mTvTitle;
    @Bind(R.id.tv_contents)
    AppCompatTextView mTvContent;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        initToolBar("系统消息", "");
        // The launching Intent must carry a MessageBaseBean under "message"; the getters below are
        // called on it without a null check.
        MessageBaseBean messageBaseBean = (MessageBaseBean) getIntent().getSerializableExtra("message");
        mTvTime.setText(messageBaseBean.getPosttime());
        mTvTitle.setText(messageBaseBean.getSubject());
        mTvContent.setText(messageBaseBean.getContent());

    }

    @Override
    public void setListener() {

    }
}
