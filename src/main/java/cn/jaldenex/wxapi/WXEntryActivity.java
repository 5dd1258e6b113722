/*
 * Receives WeChat login callbacks. On creation and on each new intent, it passes the current
 * intent to WeChatLoginManager with itself as the event handler. Both onReq and onResp just close
 * the activity.
 */
package cn.jaldenex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.pay.huawei.WeChatLoginManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //微信登录回调
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Without this, getIntent would still return the intent that first created the activity.
        setIntent(intent);

        //微信登录回调
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // The type is read but not used.
        baseReq.getType();
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
