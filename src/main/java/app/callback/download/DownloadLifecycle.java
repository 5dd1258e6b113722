package app.callback.download;

/**
 * What the download ICP check decides: start the download, stop it (a link page instead), or
 * resume later (downloads closed for now).
 */
public interface DownloadLifecycle {
    void onStart();

    void onStop();

    void onResume();
}
