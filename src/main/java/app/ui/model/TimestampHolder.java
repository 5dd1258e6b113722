/*
 * Mutable holder for a millisecond timestamp, zero when built without an argument.
 */
package app.ui.model;

public class TimestampHolder {
    public long timeMillis;

    public TimestampHolder(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public TimestampHolder() {
    }
}
