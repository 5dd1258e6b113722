/*
 * Renders one in-progress download row from a DownloadFileBean. bind sets the icon and name, hands
 * the bean to the progress layout and the action button, then calls bindClick with item. A tap on
 * the cg view opens a single-button message dialog that highlights the apk name; its right
 * listener cancels the download by url.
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
import cn.jaldenex.widget.game.GameDownIngItemProgressLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class DownIngHolder extends BaseViewHolder2<DownloadFileBean> {


    @FindView(R.id.dg)
    public ImageView iconView;
    @FindView(R.id.ig)
    public TextView nameView;
    @FindView(R.id.gg)
    public GameDownIngItemProgressLayout progressLayout;
    @FindView(R.id.bg)
    public GameDownloadHorizontalIBtn actionButton;

    public DownIngHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @ViewClick(R.id.cg)
    public void onDownloadClick(View view) {
        // The url goes into a final local so the anonymous listener can capture it; item itself
        // may point to another bean by the time the button is pressed.
        final String url = item.url;
        // The dialog body is a span built from string a2, with apkName highlighted in colour p0.
        MessageDialog3 messageDialog = new MessageDialog3(getContext())
                .setContent(new ColorSizeSpan.Builder()
                        .setTextRes(R.string.a2)
                        .setHighlight(item.apkName)
                        .setColorRes(R.color.p0)
                        .build())
                .setSingleButton(true)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        // Cancels by the url of the item bound when the dialog was built, even
                        // if the holder is rebound meanwhile.
                        DownloadApplication.cancelDownload(url);
                    }
                });
        // The dialog is shown through DialogManager, not by calling a show method on the dialog
        // itself.
        DialogManager.getInstance().showDialogFor(messageDialog);
    }

    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedDefault(iconView, bean.iconUrl);
        nameView.setText(bean.apkName);
        progressLayout.bindDownloadFile(bean);
        // The second argument is false here, whereas DownloadItemHolder binds its button through
        // bindDataInternal with true and the speed flag.
        actionButton.bindData(bean, false);
        // bindClick receives the holder's item field, which the click handlers also read, not the
        // bean parameter.
        bindClick(item);
    }

}
