/*
 * The message screen implements this contract. MessagePresenter reads the uid and message id from
 * it and pushes lists and toasts back.
 */
package com.peltenor.nsrservicecenter.mvp.message.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;

import java.util.List;

public interface MessageView extends IBaseView{
void showMessages(List<MessageBaseBean> messages);
String getUserUid();
void showToast(String toast);
String getMessageId();

}
