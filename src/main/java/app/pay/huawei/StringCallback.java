/*
 * Single-method callback that hands a result code string back to its caller.
 */
package app.pay.huawei;

public interface StringCallback {

    void onResult(String returnCode);

}
