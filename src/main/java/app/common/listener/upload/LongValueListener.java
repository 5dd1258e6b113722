/*
 * Single-method callback that receives a long time value.
 */
package app.common.listener.upload;

public interface LongValueListener {
    void onTime(long time);
}
