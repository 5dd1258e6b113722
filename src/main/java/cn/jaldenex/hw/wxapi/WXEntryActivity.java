/*
 * Receives WeChat SDK callbacks: every intent it is given, at creation or later, is passed to
 * WeChatLoginManager.handleIntent with this activity as the IWXAPIEventHandler, and the activity
 * finishes as soon as a request or a response arrives.
 */
package cn.jaldenex.hw.wxapi;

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
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent on the next line returns the new intent and
        // not the one the activity was created with.
        setIntent(intent);
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();

        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
