package com.ss.android.listener;

import com.ss.android.bean.VPNDataBean;

/**
 * 加速线路检测结果回调。
 */
public interface OnVpnNetCheckStatusListener {
    void onNetCheckStatusResult(boolean result, VPNDataBean bean);
}
