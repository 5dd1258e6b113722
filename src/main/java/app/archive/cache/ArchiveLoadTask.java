/*
 * Starts loading an archive into the game: it reports a start result for the archive action,
 * resolves the game's archive file from its package name, and asks ArchiveManager to fetch the
 * config that launches the game's cache screen.
 */
package app.archive.cache;

import app.message.FileCacheManager;

import cn.jaldenex.receiver.ArchiveReceiver;

public class ArchiveLoadTask implements Runnable {
    public final ArchiveListCallback callback;

    public ArchiveLoadTask(ArchiveListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ArchiveReceiver.dispatchResult("start", this.callback.context.toString(), "archive.action.action_archive", callback.info);
        String filePath = FileCacheManager.getInstance().getArchiveFile(callback.info.pkgName).getAbsolutePath();
        callback.manager.fetchArchiveConfig(this.callback.context, callback.info, filePath, "archive.action.action_archive");
    }
}
