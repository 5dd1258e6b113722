/*
 * Receives the outcome of a HuaweiUtils sign-in attempt, with at most one call per attempt.
 */
package app.pay.huawei;

public interface PayCallback {
    void onSignInToken(String code, String paymentOrder, String sign);

    void onSignInFailed();

    void onNotLoggedIn();
}
