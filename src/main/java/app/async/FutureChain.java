/*
 * Wraps a Future together with the RequestHolder that follows it in a chain. Callers can poll,
 * block on or read the future, and complete() marks this link done.
 */
package app.async;

import java.util.concurrent.Future;

public class FutureChain<T extends ResponseInfo2> {

    public Future<T> future;
    public RequestHolder next;
    /**
     * Volatile, so a flag set by complete() on one thread is seen by getDone() on another.
     */
    public volatile boolean done;

    public static FutureChain wrap(Future f, RequestHolder next) {
        FutureChain fw = new FutureChain();
        fw.future = f;
        fw.next = next;
        return fw;
    }

    public boolean getDone() {
        return done;
    }

    public boolean isFutureDone() {
        return future.isDone();
    }

    /**
     * Blocks until the future finishes, discarding any failure or interruption.
     */
    public void awaitQuietly() {
        try {
            future.get();
        } catch (Exception e) {
        }
    }

    public void complete() {
        this.done = true;
        // 链式处理时，cancel操作必须往后传递
        if(next != null) {
            next.getCallback().cancel();
        }
    }

    public T getResult() throws Exception {
        return future.get();
    }
}
