/*
 * Base subscriber that keeps its single upstream Subscription in an atomic reference and requests
 * unbounded items once subscribed. It also acts as a Disposable whose dispose cancels that
 * upstream. onSubscribe must run before request or requestUnbounded, which read the stored
 * subscription directly.
 */
package app.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    public void requestUnbounded() {
        // Long.MAX_VALUE is the Reactive Streams value for no backpressure limit.
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    public final void request(long n) {
        subscription.get().request(n);
    }

    public final void cancel() {
        dispose();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only if none is set yet; a second one is cancelled and reported, and
        // nothing more is requested.
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            requestUnbounded();
        }
    }

    @Override
    public final boolean isDisposed() {
        // dispose leaves the CANCELLED sentinel in the reference, which is how disposal is
        // detected here.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

}
