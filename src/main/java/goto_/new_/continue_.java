package goto_.new_;

import java.util.concurrent.TimeUnit;

import goto_.new_.k.case__2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * The reactive stream under its short names, handing each call on to RxJava's Observable: B2 = just,
 * t2 = interval, M0 = delay, q3 = observeOn, T4 = subscribe.
 */
public final class continue_<T> {

    public final Observable<T> observable;

    public continue_(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> continue_<T> B2(T item) {
        return new continue_<>(Observable.just(item));
    }

    public static continue_<Long> t2(long initialDelay, long period, TimeUnit unit) {
        return new continue_<>(Observable.interval(initialDelay, period, unit));
    }

    public continue_<T> M0(long delay, TimeUnit unit) {
        return new continue_<>(observable.delay(delay, unit));
    }

    public continue_<T> q3(Scheduler scheduler) {
        return new continue_<>(observable.observeOn(scheduler));
    }

    public case__2 T4(Consumer<? super T> onNext) {
        return new case__2(observable.subscribe(onNext));
    }
}
