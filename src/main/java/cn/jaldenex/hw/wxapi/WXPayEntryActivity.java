/*
 * Shows the pay_result layout and passes the launch intent to WeChatLoginManager.handleIntent with
 * this activity as the event handler. A response is only logged with its error code and the
 * activity stays open; requests are ignored.
 */
package cn.jaldenex.hw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.huawei.WeChatLoginManager;

import app.util.AppLogger;

import cn.jaldenex.hw.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        WeChatLoginManager.getInstance().handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
        AppLogger.logDebugTag("onPayFinish, errCode = " + resp.errCode);
        // The type is read and discarded; nothing here branches on it.
        resp.getType();
	}
}
