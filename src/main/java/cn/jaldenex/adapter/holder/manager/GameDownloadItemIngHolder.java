/*
 * Binds one in-progress download row: an icon, a name, a progress layout and a download button,
 * all fed from the same download bean. The delete icon opens a cancelable action sheet that names
 * the APK. Confirming removes the download by its url through DownloadApplication, and the sheet
 * is shown through DialogManager.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.GameDownIngItemProgressLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import support.core.dialog.ActionSheet;
import support.core.dialog.ConfirmDialog;
import support.core.util.ImageLoader;
import support.core.util.manager.DialogManager;
import support.core.builder.ActionSheetBuilder;
import support.core.listener.ConfirmListener;

public class GameDownloadItemIngHolder extends BaseHolder<DownloadFileBean> {

    @FindView(R.id.ze)
    public ImageView icon;

    @FindView(R.id.Ee)
    public TextView nameText;

    @FindView(R.id.xe)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.Ce)
    public GameDownIngItemProgressLayout progressLayout;

    public GameDownloadItemIngHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Nothing is removed until the user confirms in the sheet; cancelling or dismissing it leaves
     * the download as it is.
     */
    @ViewClick(R.id.ve)
    public void onDeleteClick(View v) {
        final String url = data.url;
        ActionSheet actionSheet = new ActionSheet(getContext())
                .setBuilder(new ActionSheetBuilder.Builder()
                        .setTitle(R.string.n0)
                        .setContent(data.apkName)
                        .setTitleColor(R.color.Y)
                        .build())
                .setCancelable(true)
                .setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(View v, ConfirmDialog dialog) {
                        // The url is taken when the sheet is opened, so it belongs to the bean
                        // the user chose even if this holder is rebound meanwhile.
                        DownloadApplication.removeDownload(url);
                    }
                });
        DialogManager.getInstance().show(actionSheet);
    }

    @Override
    public void bind(DownloadFileBean data, int position) {
        super.bind(data, position);
        ImageLoader.displayImage(icon, data.iconUrl);
        nameText.setText(data.apkName);
        // The progress layout and the button read the same bean, so after each bind both show the
        // same download.
        progressLayout.bind(data);
        downloadButton.bindDownload(data, false);
        // Called last, once every view has been filled for this bean.
        bindItemData(this.data);
    }
}
