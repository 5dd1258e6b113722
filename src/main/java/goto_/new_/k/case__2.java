package goto_.new_.k;

import io.reactivex.disposables.Disposable;

/**
 * A running subscription: dispose() stops it.
 */
public final class case__2 implements Disposable {

    public final Disposable disposable;

    public case__2(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
