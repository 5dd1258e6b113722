/*
 * Turns a WeChat share response code into a toast and one of three hook calls, which subclasses
 * override to react to the outcome.
 */
package app.pay.huawei;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.ToastUtils;

public class WeChatShareHandler {

    public int shareType;

    public WeChatShareHandler setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public void onResp(BaseResp resp) {
        // ERR_OK maps to success and ERR_USER_CANCEL to cancel; every other code, including
        // unknown ones, is treated as failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.getInstance().showShortImmediate("分享成功~");
                onShareSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.getInstance().showShortImmediate("分享取消~");
                onShareCancel();
                break;
            default:
                ToastUtils.getInstance().showShortImmediate("分享失败~");
                onShareFail();
                break;
        }
    }

    public void onShareSuccess() {}

    public void onShareFail() {}

    public void onShareCancel() {}

}
