package com.peltenor.nsrservicecenter.mvp.profile;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.ZliaoBean;

import java.io.File;
import java.util.List;

/**
 * Upload screen view; the user id, content and file to send are read from here.
 */
public interface UploadView extends IBaseView {
    String getUserUid();

    void setTitle(String title);

    void showZliaoList(List<ZliaoBean> list);

    void showError(String message);
    File getFile();

    String getContent();
}
