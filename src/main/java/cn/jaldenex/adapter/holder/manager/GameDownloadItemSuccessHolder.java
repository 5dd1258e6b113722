/*
 * Binds one finished-download row: icon, name, total size followed by a separator, version name,
 * and a download button that also gets the bean's speed flag. The delete icon asks for
 * confirmation in an action sheet that names the APK. Confirming removes the download by url
 * through DownloadApplication.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.common.utils.FileSizeUtil;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.network.download.DownloadFileBean;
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

public class GameDownloadItemSuccessHolder extends BaseHolder<DownloadFileBean> {

    @FindView(R.id.He)
    public ImageView icon;

    @FindView(R.id.Je)
    public TextView nameText;

    @FindView(R.id.Ie)
    public TextView sizeText;

    @FindView(R.id.Ke)
    public TextView versionText;

    @FindView(R.id.Fe)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameDownloadItemSuccessHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.Ge)
    public void onDeleteClick(View v) {
        // The sheet's title and title color come from resources, and its content is the APK name.
        ActionSheet actionSheet = new ActionSheet(getContext())
                .setMessage(new ActionSheetBuilder.Builder()
                        .setTitle(R.string.o0)
                        .setContent(data.apkName)
                        .setTitleColor(R.color.Y)
                        .build())
                .setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(View v, ConfirmDialog dialog) {
                        // data is read when the user confirms, so the url comes from the bean
                        // bound to this holder at that moment.
                        DownloadApplication.removeDownload(data.url);
                    }
                });
        DialogManager.getInstance().show(actionSheet);
    }

    @Override
    public void bind(final DownloadFileBean data, int position) {
        super.bind(data, position);
        ImageLoader.displayImage(icon, data.iconUrl);
        nameText.setText(data.apkName);
        // The trailing separator visually joins the size with versionText, which holds only the
        // version name.
        sizeText.setText(FileSizeUtil.formatSize(data.getTotalBytes()) + "  |  ");
        versionText.setText(data.versionName);
        downloadButton.bindDownloadWithSpeed(data, true, data.isSpeed());
        // Called last, once every view has been filled for this bean.
        bindItemData(this.data);
    }
}
