/*
 * Receives WeChat pay callbacks. It shows layout ca and forwards each intent to WeChatLoginManager
 * with itself as handler. onResp only logs the error code and leaves the activity open, and onReq
 * does nothing.
 */
package cn.jaldenex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.huawei.WeChatLoginManager;

import cn.jaldenex.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.AppLogger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca);

        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Makes the following getIntent return the newly delivered intent rather than the first
        // one.
        setIntent(intent);

        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode is logged; the result is not passed on from here.
        AppLogger.logDebugTag("onPayFinish, errCode = " + resp.errCode);
        resp.getType();
    }
}
