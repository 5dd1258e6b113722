/*
 * Handles a tap on one archive in the chooser dialog by writing that archive's id into the
 * DownloadInfo shared with the owning ArchiveListCallback, then running the follow-up task, which
 * loads the archive.
 */
package app.archive.cache;

import android.view.View;

import app.ui.callback2.ViewCallback;

import cn.jaldenex.bean.archive.ArchiveBean;

public class ArchiveItemClickListener implements ViewCallback<ArchiveBean> {

    public final ArchiveListCallback callback;
    public final Runnable next;

    public ArchiveItemClickListener(ArchiveListCallback callback, Runnable next) {
        this.callback = callback;
        this.next = next;
    }

    @Override
    public void onEvent(View v, int position, ArchiveBean item) {
        this.callback.info.archiveId = item.id;
        next.run();
    }
}
