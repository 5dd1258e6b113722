/*
 * Renders one download entry from a DownloadFileBean. bind fills the icon, the name, a size text
 * that ends in a separator, the version and the action button, which also gets the bean's speed
 * flag. A tap on kg opens a confirmation dialog whose title highlights the apk name. Its right
 * listener cancels the download using the url read when the dialog was built.
 */
package app.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.ViewBinder;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.span.ColorSizeSpan;
import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.emoji.DialogManager;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.FileUtils;

public class DownloadItemHolder extends BaseViewHolder2<DownloadFileBean> {


    @FindView(R.id.lg)
    public ImageView iconView;
    @FindView(R.id.ng)
    public TextView nameView;
    @FindView(R.id.mg)
    public TextView sizeView;
    @FindView(R.id.og)
    public TextView versionView;
    @FindView(R.id.jg)
    public GameDownloadHorizontalIBtn actionButton;

    public DownloadItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.kg)
    public void onDownloadClick(View view) {
        final String url = item.url;
        // Unlike DownIngHolder, the apk name goes into the title rather than the content, it uses
        // string b2, and setSingleButton is not called.
        MessageDialog3 messageDialog = new MessageDialog3(getContext())
                .setTitleText(new ColorSizeSpan.Builder()
                        .setTextRes(R.string.b2)
                        .setHighlight(item.apkName)
                        .setColorRes(R.color.p0)
                        .build())
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        // This runs only when the right dialog button is pressed. The url was
                        // taken when the dialog was built, so it belongs to the bean the user
                        // chose even if the holder is rebound meanwhile.
                        DownloadApplication.cancelDownload(url);
                    }
                });
        DialogManager.getInstance().showDialogFor(messageDialog);
    }

    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedDefault(iconView, bean.iconUrl);
        nameView.setText(bean.apkName);
        // The separator is appended to the size text, so the size view and the version view read
        // as one line: the formatted total bytes, then "  |  ", then versionName.
        sizeView.setText(FileUtils.formatFileSize(bean.getTotalBytes()) + "  |  ");
        versionView.setText(bean.versionName);
        // The bean is passed with true and with isSpeed(), so the button reflects the bean's speed
        // state on every rebind.
        actionButton.bindDataInternal(bean, true, bean.isSpeed());
        // bindClick is given item, the same field onDownloadClick reads for the url and apk name.
        bindClick(item);
    }
}
