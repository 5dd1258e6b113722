/*
 * Wraps one AnrHandler in a final field that is set at construction.
 */
package app.anr.info;

import com.varbto.utils.anr.AnrHandler;

public final class AnrHandlerHolder {

    public final AnrHandler handler;

    public AnrHandlerHolder(AnrHandler handler) {
        this.handler = handler;
    }
}
