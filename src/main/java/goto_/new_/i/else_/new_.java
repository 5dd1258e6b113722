package goto_.new_.i.else_;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main-thread scheduler.
 */
public final class new_ {

    public static Scheduler case__4() {
        return AndroidSchedulers.mainThread();
    }
}
