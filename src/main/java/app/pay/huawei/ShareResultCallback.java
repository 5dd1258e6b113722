package app.pay.huawei;

/**
 * 分享回调
 */
public interface ShareResultCallback {

    /**
     * Codes passed to the matching callback: 1 success, 2 failure, 3 cancel.
     */
    int CODE_SUCCESS = 1;
    int CODE_FAILURE = 2;
    int CODE_CANCEL = 3;

    /**
     * 成功
     *
     * @param code 状态 code
     */
    void onSuccess(int code);

    /**
     * 失败
     *
     * @param code 状态 code
     */
    void onFail(int code);

    /**
     * 取消
     *
     * @param code 状态 code
     */
    void onCancel(int code);

}
