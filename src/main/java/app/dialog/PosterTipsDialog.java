/*
 * Shows a tips dialog that is built from a CustomConstraintBinding5 layout and filled from an
 * optional GameDisplayHitBean. createBinding supplies the view binding. bindViews then fills the
 * text from string resources and the bean's gift fields, and wires the two exits. The bean and the
 * share callback are stored only to be passed on to DialogManager when the user continues to the
 * game hit dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.emoji.DialogManager;
import app.pay.huawei.ShareResultCallback;
import app.ui.binding.CustomConstraintBinding5;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDisplayHitBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Non-cancellable tips dialog. The user can leave only through icon, which just closes it, or
 * tvBtn, which closes it and opens the game hit dialog.
 */
public final class PosterTipsDialog extends BaseBindingDialog<CustomConstraintBinding5> {
    /**
     * May be null. When it is, bindViews skips the gift text, and the same null goes on to the
     * game hit dialog.
     */
    public final GameDisplayHitBean gameInfo;
    public final ShareResultCallback listener;

    @Override
    @NotNull
    public CustomConstraintBinding5 createBinding() {
        return CustomConstraintBinding5.inflate(getLayoutInflater());
    }

    public PosterTipsDialog(@NotNull Context mContext, @Nullable GameDisplayHitBean gameInfo, @NotNull ShareResultCallback onShareListener){
        super(mContext);
        this.gameInfo = gameInfo;
        this.listener = onShareListener;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // fileName is always filled from resource z4 as HTML, whatever gameInfo holds.
        String fileNameHtml = getString(R.string.z4);
        getBinding().fileName.setText(Html.fromHtml(fileNameHtml));
        GameDisplayHitBean gameInfo = this.gameInfo;
        if (gameInfo != null) {
            int giftType = gameInfo.giftType;
            // giftType 1 shows the speed time in minutes. Type 2 shows the coupon name and also
            // reveals fileSize. Any other type leaves price set to an empty string.
            String priceHtml = "";
            if (giftType == 1) {
                // Example: grantSpeedTime 30 gives the argument "30分钟加速时长", which fills the format
                // argument of y4.
                priceHtml = getResources().getString(R.string.y4, gameInfo.grantSpeedTime + "分钟加速时长");
            } else if (giftType == 2) {
                priceHtml = getResources().getString(R.string.y4, gameInfo.couponName);
                String fileSizeHtml = getString(R.string.A4);
                TextView fileSizeView = getBinding().fileSize;
                // fileSize is made visible only in this branch, so every other gift type keeps the
                // layout's own visibility for it.
                fileSizeView.setVisibility(View.VISIBLE);
                fileSizeView.setText(Html.fromHtml(fileSizeHtml));
            }
            getBinding().price.setText(Html.fromHtml(priceHtml));
        }
        getBinding().icon.setOnClickListener(new View.OnClickListener() {
            @Override
			public final void onClick(View view) {
                PosterTipsDialog.this.dismiss();
            }
        });
        getBinding().tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
			public final void onClick(View view) {
                PosterTipsDialog.this.dismiss();
                // Runs after dismiss and passes on the dialog's context, the same gameInfo and
                // listener, and two true flags as they stand.
                DialogManager.getInstance().showGameHitDialog(PosterTipsDialog.this.context, PosterTipsDialog.this.gameInfo, true, true, PosterTipsDialog.this.listener);
            }
        });
    }
}
