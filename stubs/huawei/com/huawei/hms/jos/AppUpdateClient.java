/*
 * Stand-in for Huawei's app-update client: there is no app store here, so a check reports a store error and no
 * dialog is shown.
 */
package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.hms.support.api.client.Status;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        callBack.onUpdateStoreError(Status.HMS_UNAVAILABLE);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
