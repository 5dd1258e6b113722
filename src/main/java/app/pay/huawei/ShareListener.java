/*
 * Reacts to the result of a share action by showing a short toast for cancel, success or error,
 * with the messages in Chinese. onWarning does nothing. The stored requestCode is not read in this
 * class.
 */
package app.pay.huawei;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.util.ToastUtils;

public class ShareListener implements IUiListener {
    public int requestCode;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ShareListener setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public void onCancel() {
        ToastUtils.getInstance().showShortImmediate("分享取消~");
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.getInstance().showShortImmediate("分享成功~");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.getInstance().showShortImmediate("分享失败~");
    }

    @Override
    public void onWarning(int i) {

    }
}
