/*
 * Builds fixed in-memory lists for the feedback screens without any network call. The first list
 * holds three identical register questions, each stamped with the current time when the method
 * runs. The second holds three feedback types with ids "1" to "3", each created with false. Each
 * call returns a new list.
 */
package com.peltenor.nsrservicecenter.mvp.feedback.model;

import com.peltenor.nsrservicecenter.entity.QuestionBean;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackModel {

    public List<QuestionBean> getRegisterQuestions(){
        List<QuestionBean> mData = new ArrayList<>();
        mData.add(new QuestionBean("会员注册", "我怎么注册失败了", "1", LoadingUtil.getCurrentTime(), "因为你丑"));
        mData.add(new QuestionBean("会员注册", "我怎么注册失败了", "1", LoadingUtil.getCurrentTime(), "因为你丑"));
        mData.add(new QuestionBean("会员注册", "我怎么注册失败了", "1", LoadingUtil.getCurrentTime(), "因为你丑"));

        return mData;
    }

    public List<QuestionBean> getFeedbackTypes(){
        List<QuestionBean> mData = new ArrayList<>();
        mData.add(new QuestionBean("1", "有错别字",false));
        mData.add(new QuestionBean("2", "链接无效",false));
        mData.add(new QuestionBean("3", "其他问题",false));

        return mData;
    }
}
