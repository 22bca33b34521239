/*
 * View contract: start and stop a loading spinner, and wire click listeners.
 */
package com.peltenor.nsrservicecenter.base;

public interface IBaseView {
    /**
     * 开始转圈圈
     */
    void startLoading();

    /**
     * 停止转圈圈
     */
    void stopLoading();

    /**
     * 设置点击事件
     */
    void setListener();

}
