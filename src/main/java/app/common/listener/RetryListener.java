/*
 * Retry callbacks: start, finish with a success flag, and retry.
 */
package app.common.listener;

public interface RetryListener {
    void onStart();

    void onFinish(boolean success);

    void onRetry();
}
