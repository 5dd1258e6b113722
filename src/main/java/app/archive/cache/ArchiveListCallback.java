/*
 * Receives the user's archive list from the record request and decides how loading goes on. With
 * exactly MAX_ARCHIVE_COUNT entries it shows a chooser dialog, whose item click sets the archive
 * id and then runs the load task. With any other count, such as 3 or 0, the load task runs at once
 * and keeps whatever archiveId the DownloadInfo already holds.
 */
package app.archive.cache;

import android.content.Context;

import app.emoji.DialogManager;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class ArchiveListCallback extends CallbackDispatcher<List<ArchiveBean>> {

    public final ArchiveManager manager;

    public final Context context;
    public final DownloadInfo info;

    public ArchiveListCallback(ArchiveManager manager, Context context, DownloadInfo item) {
        this.manager = manager;
        this.context = context;
        this.info = item;
    }

    @Override
    public void onSuccess(EntityResponseBean<List<ArchiveBean>> value) {
        super.onSuccess(value);
        ArchiveLoadTask task = new ArchiveLoadTask(this);
        if (value.data.size() == ArchiveManager.MAX_ARCHIVE_COUNT) {
            DialogManager.getInstance().showArchiveDialog(context, value.data, new ArchiveItemClickListener(this, task));
        } else {
            task.run();
        }
    }

    @Override
    public void onFailure(EntityResponseBean<List<ArchiveBean>> value) {
        super.onFailure(value);
    }
}
