/*
 * Hands the feedback view the fixed question and type lists from its model. The constructor
 * attaches the view and creates the model, so both getters work as soon as the presenter exists,
 * and each call returns a fresh list.
 */
package com.peltenor.nsrservicecenter.mvp.feedback.presenter;

import com.peltenor.nsrservicecenter.entity.QuestionBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.feedback.model.FeedbackModel;
import com.peltenor.nsrservicecenter.mvp.feedback.view.FeedbackView;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private FeedbackModel model;

    public FeedbackPresenter(FeedbackView feedbackView) {
        attachView(feedbackView);
        model = new FeedbackModel();
    }


    public List<QuestionBean> getRegisterQuestions() {
        return model.getRegisterQuestions();
    }

    public List<QuestionBean> getFeedbackTypes() {
        return model.getFeedbackTypes();
    }
}
