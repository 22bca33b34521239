/*
 * Shows the question-detail layout under a toolbar with an empty title and attaches a static click
 * handler to the rl_question container. That handler has an empty body, so taps do nothing.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;

public class QuestionDetail extends BaseActivity {
    @Bind(R.id.rl_question)
    RelativeLayout mRlQuestion;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView() {
        initToolBar("", "");//创建mToolbar
    }

    @Override
    public void setListener() {
        mRlQuestion.setOnClickListener(QuestionDetail::onQuestionClick);
    }
    static final void onQuestionClick(View v){

    }
}
