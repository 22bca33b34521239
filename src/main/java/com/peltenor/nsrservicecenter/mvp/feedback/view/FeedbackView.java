package com.peltenor.nsrservicecenter.mvp.feedback.view;

import com.peltenor.nsrservicecenter.base.IBaseView;

/**
 * Marker view for the feedback screen that declares nothing beyond IBaseView.
 */
public interface FeedbackView extends IBaseView {
}
