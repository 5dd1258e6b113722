/*
 * Content row for the user's own archives. It sets isMine, looks up the base views from this
 * layout's ids, and offers a menu whose confirm action deletes the archive.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.widget.archive.ArchiveBtnView;

import ken.android.view.ViewClick;

import app.core.dialog.ConfirmDialog;
import app.core.dialog.ActionSheet;
import app.core.util.manager.DialogManager;
import app.core.archive.common.ArchiveActionHelper;
import app.core.bean.ActionSheetBuilder;
import app.core.listener.ConfirmListener;

public class ArchiveMineItemContentHolder extends ArchiveItemContentBaseHolder {

    public ArchiveMineItemContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Set once here, so openArchive always passes true for this holder.
        isMine = true;
        statusIcon = (ImageView) findViewById(R.id.Ba);
        nameText = (TextView) findViewById(R.id.Ca);
        versionText = (TextView) findViewById(R.id.Aa);
        archiveButton = (ArchiveBtnView) findViewById(R.id.ya);
        actionArea = findViewById(R.id.xa);
    }

    /**
     * R.id.xa is the same view that is stored as actionArea, which the base bind also gives a
     * click listener.
     */
    @ViewClick(R.id.xa)
    public void showActionMenu() {
        ActionSheet actionSheet = new ActionSheet(getContext())
                .setDialogContent(new ActionSheetBuilder.Builder()
                        .setTitle(R.string.I)
                        .setMessage(data.archiveBean.name)
                        .setMessageColor(R.color.Y)
                        .build())
                .setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(View view, ConfirmDialog dialog) {
                        // Deletes the item held in data, read at the moment of confirming, so it
                        // is the item most recently bound to this row.
                        ArchiveActionHelper.getInstance().deleteArchive(getContext(), data);
                    }
                });
        // The sheet is shown through the shared DialogManager and not directly.
        DialogManager.getInstance().showDialog(actionSheet);
    }
}
