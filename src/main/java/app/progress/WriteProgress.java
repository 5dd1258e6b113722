/*
 * Tracks bytes written against a fixed total and reports each advance to the parent request's
 * onProgress. Reported progress is capped at the total.
 */
package app.progress;

import app.storage.upload.core.util.Logger;
import app.net.handler.JsonRequestBase;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class WriteProgress {

    public long total;

    public AtomicLong written;

    public JsonRequestBase parent;

    public WriteProgress(long total, JsonRequestBase parent) {
        this.parent = parent;
        this.total = total;
        this.written = new AtomicLong();
    }

    /**
     * Moves the count back by size without reporting progress.
     */
    public void release(long size) {
        this.written.addAndGet(-size);
    }

    public void advance(long size) {

        written.addAndGet(size);

        // If written overshoots, for example 120 of 100, the overshoot is logged and 100 of 100 is
        // reported.
        if (written.get() <= total)
            parent.onProgress(written.get(), total);
        else {
            Logger.log(String.format(Locale.CHINA, "written (%d) greater than total (%d)", written.get(), total));
            parent.onProgress(total, total);
        }

    }
}
