/*
 * Binds one archive row: the archive name, a version line, a tap area that opens the archive
 * detail, and an archive button whose status reports swap the status icon. The base class never
 * looks up its own views. Each subclass must assign statusIcon, nameText, versionText,
 * archiveButton and actionArea in its constructor before bind runs. The isMine flag is passed to
 * the detail screen when the row is opened.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.archive.ArchiveBtnView;
import cn.jaldenex.widget.recycler.BaseHolder;

import app.core.util.router.ArchiveRouter;
import app.core.archive.common.StatusCallback;
import app.core.archive.common.ArchiveFileBean;

public class ArchiveItemContentBaseHolder extends BaseHolder<ArchiveListItem> {

    public ImageView statusIcon;

    public TextView nameText;
    public TextView versionText;

    public ArchiveBtnView archiveButton;

    public View actionArea;

    public boolean isMine;

    public ArchiveItemContentBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        nameText.setText(archiveListItem.archiveBean.name);
        // Fills format string w9 with the model name first, then the version name.
        versionText.setText(getResources().getString(R.string.w9, archiveListItem.archiveBean.getModelName(), archiveListItem.archiveBean.versionName));

        actionArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArchive();
            }
        });

        // A null gameInfo on the item throws here, before the button is set up.
        ArchiveFileBean bean = ArchiveFileBean.buildArchiveFileBean(archiveListItem.archiveBean, archiveListItem.gameInfo.getGameInfo());
        // The callback is registered before the bean is set at the end of bind, so any status
        // report made while setting it already reaches the icon.
        archiveButton.setStatusCallback(new StatusCallback() {
            @Override
            public void onStatusChanged(ArchiveFileBean bean) {
                // Only a status of exactly 1 selects m5; every other value, including 0, falls
                // back to o5.
                if (bean.status == 1) {
                    statusIcon.setImageResource(R.drawable.m5);
                } else {
                    statusIcon.setImageResource(R.drawable.o5);
                }
            }
        });
        archiveButton.setArchiveFileBean(bean, true);
    }

    public void openArchive() {
        // Passes the item held in data together with isMine, which subclasses may set to true.
        ArchiveRouter.startArchiveDetail(getContext(), data, isMine);
    }
}
