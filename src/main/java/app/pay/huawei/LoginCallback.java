/*
 * Callback that reports an outcome as a single success flag.
 */
package app.pay.huawei;

public interface LoginCallback {

    void onResult(boolean success);

}
