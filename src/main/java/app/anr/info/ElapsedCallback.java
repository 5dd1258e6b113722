/*
 * Callback that receives an elapsed duration as a long value.
 */
package app.anr.info;

public interface ElapsedCallback {
    void onElapsed(long elapsed);
}
