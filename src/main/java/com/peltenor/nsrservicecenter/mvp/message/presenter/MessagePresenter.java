/*
 * Sends the message screen's list, mark-as-read and delete requests. Each method builds a JSON
 * body with an action and ids taken from the view, then encrypts it with ApiConfig.secretKey. It
 * sends the result with ApiConfig.appKey through the same MessageModel.queryMessages call and maps
 * the BaseResultXan reply with XanResultExtractor. Results reach the view only through the
 * callbacks, and each method returns null.
 */
package com.peltenor.nsrservicecenter.mvp.message.presenter;

import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.message.model.MessageModel;
import com.peltenor.nsrservicecenter.mvp.message.view.MessageView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageView> {

    MessageModel messageModel;
    public MessagePresenter(MessageView view) {
        super();
        attachView(view);
        messageModel=new MessageModel();
    }

    /**
     * 查询消息列表接口
     */
    public List<MessageBaseBean> loadMessages(int page) {
        // Only page 0 shows the loading indicator. The page value is not otherwise used and is not
        // put into the request body.
        if (page==0) {
            view.startLoading();
        }
        // The body is built as JSON and then encrypted with ApiConfig.secretKey. A JSONException
        // is only printed, so the request is still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getMessageByUid");
            jsonObject.put("uid", view.getUserUid());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        // queryMessages yields BaseResultXan, and the map step unwraps it, so the callback is
        // typed on the message list itself.
        addSubscription(messageModel.queryMessages(ApiConfig.appKey, code).map(
                new XanResultExtractor<List<MessageBaseBean>>()), new ResultSubscriber<List<MessageBaseBean>>(new ResultCallback<List<MessageBaseBean>>() {
            @Override
            public void onSuccess(List<MessageBaseBean> result) {
                view.showMessages(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.stopLoading();
                // Error code 10003 gets a fixed toast text in place of the server's message.
                if (code == 10003) {
                    view.showToast("操作方法名不存在");
                }else if (code==10005){
                    // For code 10005 the view receives null instead of a list, so showMessages
                    // must accept null.
                    view.showMessages(null);
                }else {
                    view.showToast(msg);
                }

            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
        // The list is delivered later through showMessages and never through this return value.
        return null;
    }

    /**
     * 标记为已读接口
     */
    public List<MessageBaseBean> markAsRead(){
        // No loading indicator is started for this request, although onComplete still calls
        // stopLoading.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", Constants.updateMessageMethod);
            jsonObject.put("id", view.getMessageId());
            // The read value is sent as the string "2", not as a number.
            jsonObject.put("read", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        // Success and error are both ignored here, so the view only sees stopLoading when the
        // request completes.
        addSubscription(messageModel.queryMessages(ApiConfig.appKey,code).map(new XanResultExtractor<List<MessageBaseBean>>()),
                new ResultSubscriber<List<MessageBaseBean>>(new ResultCallback<List<MessageBaseBean>>() {
            @Override
            public void onSuccess(List<MessageBaseBean> result) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

        return null;
    }

    /**
     * 删除消息接口
     */
    public List<MessageBaseBean> deleteMessage(){
        // Only the delete action and the message id from view.getMessageId() are sent.
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("action", Constants.deleteMessageMethod);
            jsonObject.put("id", view.getMessageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        addSubscription(messageModel.queryMessages(ApiConfig.appKey,code).map(new XanResultExtractor<List<MessageBaseBean>>()),
                new ResultSubscriber<List<MessageBaseBean>>(new ResultCallback<List<MessageBaseBean>>() {
            @Override
            public void onSuccess(List<MessageBaseBean> result) {
                // The extracted list is not used, and only a fixed confirmation toast is shown.
                view.showToast("删除成功");
            }

            @Override
            public void onError(int code, String msg) {
                view.showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        }));

        return null;
    }


}
