/*
 * Supplies the service list as five fixed entries, each with an id, a title and a drawable icon,
 * and builds the list fresh on each call. The ids are 1 and 3 to 6, so 2 is skipped. The tc data
 * list is always a new empty list.
 */
package com.peltenor.nsrservicecenter.mvp.servicelist.model;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.CaiNiBean;
import com.peltenor.nsrservicecenter.entity.TcData;

import java.util.ArrayList;
import java.util.List;

public class ServiceListModel {
    public List<CaiNiBean> getServiceList() {
        List<CaiNiBean> mData = new ArrayList<>();
        mData.add(new CaiNiBean(1, "365融合服务", R.drawable.fuwu));
        mData.add(new CaiNiBean(3, "闪易开票", R.drawable.skp));
        mData.add(new CaiNiBean(4, "批量开票（标准版）", R.drawable.fpcxfxxt));
        mData.add(new CaiNiBean(5, "批量开票（业务版）", R.drawable.fpcxfxpt));
        mData.add(new CaiNiBean(6, "进销项发票管理系统", R.drawable.dzws));

        return mData;
    }

    public List<TcData> getTcDataList(){
        return new ArrayList<>();
    }
}
