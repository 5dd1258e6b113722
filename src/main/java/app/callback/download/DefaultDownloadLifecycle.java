package app.callback.download;

/**
 * A DownloadLifecycle that does nothing until a step is overridden.
 */
public class DefaultDownloadLifecycle implements DownloadLifecycle {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }
}
