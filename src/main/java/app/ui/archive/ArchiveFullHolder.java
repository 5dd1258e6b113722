/*
 * Header holder for the full archive layout: it looks up its views by the full layout's IDs and
 * marks itself selected, so opening an archive passes true. It handles the delete action by asking
 * for confirmation in a dialog before deleting through ArchiveManager.
 */
package app.ui.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.cache.ArchiveManager;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.common.listener.ViewBinder;
import app.span.ColorSizeSpan;

import cn.jaldenex.R;
import cn.jaldenex.widget.archive.ArchiveBtnView;

import ken.android.view.ViewClick;

public class ArchiveFullHolder extends ArchiveItemHolder {

    public ArchiveFullHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Passed to ArchiveNavigator.openArchiveItem by the parent's openArchive.
        selected = true;

        archiveIcon = (ImageView) findView(R.id.ec);
        archiveName = (TextView) findView(R.id.fc);
        archiveVersion = (TextView) findView(R.id.dc);
        archiveButtons = (ArchiveBtnView) findView(R.id.bc);
        moreButton = findView(R.id.ac);
    }

    @ViewClick(R.id.cc)
    public void onDeleteClicked() {
        // The title highlights the item's name inside string v1 using color p0; deleteArchive is
        // called only from the right button's listener.
        MessageDialog3 dialog = new MessageDialog3(getContext())
                .setTitleText(new ColorSizeSpan.Builder().setTextRes(R.string.v1)
                        .setHighlight(item.archiveBean.name)
                        .setColorRes(R.color.p0)
                        .build())
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View v, BaseDialog baseDialog) {
                        ArchiveManager.getInstance().deleteArchive(getContext(), item);
                    }
                });
        DialogManager.getInstance()
                .showDialogFor(dialog);
    }
}
