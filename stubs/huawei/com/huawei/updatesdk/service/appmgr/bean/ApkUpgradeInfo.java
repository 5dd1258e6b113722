/*
 * Stand-in for Huawei's update SDK upgrade info (never made here: no store answers).
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {

    public int isCompulsoryUpdate_;

    public void setIsCompulsoryUpdate_(int isCompulsoryUpdate) {
        isCompulsoryUpdate_ = isCompulsoryUpdate;
    }
}
