/*
 * Lists and uploads a user's material images for an UploadView. loadZlList queries by the view's
 * user uid and passes the list to showZliaoList. uploadZlFile wraps the view's file and text
 * fields in RequestBody values and sends them through AccountModel.uploadZl. Both methods map the
 * BaseResult reply through ResultExtractor. Both stop the loading indicator on completion or
 * error, and they pass error text to view.setTitle.
 */
package com.peltenor.nsrservicecenter.mvp.account.presenter2;

import com.peltenor.nsrservicecenter.entity.ZlBean;
import com.peltenor.nsrservicecenter.entity.ZliaoBean;
import com.peltenor.nsrservicecenter.net.ResultExtractor;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.model2.AccountModel;
import com.peltenor.nsrservicecenter.mvp.profile.UploadView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZlPresenter extends BasePresenter<UploadView> {
    AccountModel accountModel;

    public ZlPresenter(UploadView view) {
        super();
        attachView(view);
        accountModel= new AccountModel();
    }
    /**
     * 图片列表接口
     */
    public void loadZlList() {
        view.startLoading();
        // The user id is sent as the first query value, and the second is always empty.
        addSubscription(accountModel.queryZlList(view.getUserUid(),"").map(new ResultExtractor<List<ZliaoBean>>()), new ResultSubscriber<List<ZliaoBean>>(new ResultCallback<List<ZliaoBean>>() {
            @Override
            public void onSuccess(List<ZliaoBean> result) {
                // The list reaches the view exactly as extracted. Clearing the loading indicator
                // is left to onComplete.
                view.showZliaoList(result);

            }

            @Override
            public void onError(int code, String msg) {
                // The indicator is stopped both here and in onComplete, so it clears whichever of
                // the two ends the request.
                view.stopLoading();
                view.setTitle(msg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

    }

    /**
     * 上传图片接口
     */
    public void uploadZlFile(){
        view.startLoading();
        // A null file makes RequestBody.create throw before any request is sent. The file's
        // contents are read only when the body is written out.
        File file = view.getFile();
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), view.getUserUid());
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), "filename");
        RequestBody vl = RequestBody.create(MediaType.parse("text/plain"), view.getContent());
        addSubscription(accountModel.uploadZl(image,id,vl,filename).map(new ResultExtractor<ZlBean>()), new ResultSubscriber<ZlBean>(new ResultCallback<ZlBean>() {
            @Override
            public void onSuccess(ZlBean result) {
                view.showError(result.getAddress());
            }

            @Override
            public void onError(int code, String msg) {
                view.stopLoading();
                view.setTitle(msg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }
}
