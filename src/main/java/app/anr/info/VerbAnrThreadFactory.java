/*
 * Names every thread it creates "Verbanr" and supplies the AnrExecutors.executor worker.
 */
package app.anr.info;

import java.util.concurrent.ThreadFactory;

public final class VerbAnrThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Verbanr");
    }
}
