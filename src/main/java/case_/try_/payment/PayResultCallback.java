/*
 * Receives a payment or authorization outcome, with true meaning success.
 */
package case_.try_.payment;

public interface PayResultCallback {
    void onResult(boolean isSuc);
}
