/*
 * Shows a gift's code as the title, with a download button for the gift's game. The use button
 * copies the code to the clipboard and closes the dialog; the close button only dismisses. setGift
 * must be called before bindViews, which reads gift.code and gift.game directly.
 */
package case_.try_.final_.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.image.AppShareHelper;
import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GiftDialog extends BaseDialog {

    @FindView(R.id.m7)
    public TextView titleView;

    @FindView(R.id.p7)
    public GameDownloadHorizontalIBtn downloadButton;

    public GiftItemBean gift;

    public GiftDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.l7)
    public void onCloseClick() {
        dismiss();
    }

    @ViewClick(R.id.o7)
    public void onUseClick() {
        // The copied value is the same gift.code that bindViews shows in titleView.
        AppShareHelper.getInstance().copyToClipboard(gift.code);
        dismiss();
    }

    @Override
    public void bindViews(View rootView) {
        titleView.setText(gift.code);
        downloadButton.bindGameInfoWithProgress(gift.game, false, false);
        // Replaces the download button's click handling here, so a click on it dismisses the
        // dialog.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public GiftDialog setGift(GiftItemBean gift) {
        this.gift = gift;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.U0;
    }
}
