/*
 * Gives empty bodies for the DownloadListener callbacks. A subclass overrides only the events it
 * cares about, and every other event is silently ignored.
 */
package case_.try_.static_.download;

public class DownloadListenerAdapter implements DownloadListener {

    @Override
    public void onCancel(ResourceFileBean resource) {

    }

    @Override
    public void onProgress(ResourceFileBean resource) {
    }

    @Override
    public void onDone(ResourceFileBean resource) {
    }

    @Override
    public void onReady(ResourceFileBean resource) {
    }

    @Override
    public void onWaiting(ResourceFileBean resource) {
    }

    @Override
    public void onPause(ResourceFileBean resource) {
    }

    @Override
    public void onFailed(ResourceFileBean resource) {
    }

    @Override
    public void onDownloading(ResourceFileBean resource) {
    }
}
