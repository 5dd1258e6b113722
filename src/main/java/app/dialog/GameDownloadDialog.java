/*
 * Shows one downloadable game from a DownloadFileBean: icon, name, formatted size, version,
 * download-source text, and a disclaimer linking to the game's detail page. bindViews looks up
 * each child view, stores it in a field and fills it from the bean. The showThirdWebsite flag and
 * the thirdWebsite text, set beforehand, choose the source text and the download button label.
 * Tapping download dismisses the dialog and then calls notifyConfirm, the disclaimer link
 * dismisses and navigates, and the close image only dismisses. Each view getter throws
 * UninitializedPropertyAccessException while its field is still null, that is, before bindViews
 * assigns it.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.common.listener.face.ItemCallbackListener;
import app.span.link.AgreementSpan;
import app.span.link.ColorLinkSpan;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.MarqueeTextView;

import com.garnorio.views.icon.RatioColorFilterImageView;

import kotlin.jvm.internal.Intrinsics;

import text.span.SpanLinkMovement;
import app.util.FileUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：游戏下载信息弹窗
 */
public final class GameDownloadDialog extends BaseDialog {
    /**
     * Fixed at construction and read only in bindViews to fill the views.
     */
    @NotNull
    public final DownloadFileBean downloadFileBean;
    /**
     * Must be set before bindViews runs, since it is read only there.
     */
    public boolean showThirdWebsite;
    /**
     * Displayed as the download source only when showThirdWebsite is true; otherwise the bean's
     * own site text is used.
     */
    @NotNull
    public String thirdWebsite;
    /**
     * View fields stay null until bindViews assigns them, and the getters turn that null into an
     * exception.
     */
    @NotNull
    public GameIconView gameIconView;
    @NotNull
    public MarqueeTextView gameNameView;
    @NotNull
    public TextView gameSizeView;
    @NotNull
    public TextView versionView;
    @NotNull
    public TextView downloadLinkView;
    @NotNull
    public TextView disclaimerView;
    @NotNull
    public RatioColorFilterImageView closeImageView;
    @NotNull
    public TextView downloadView;

    public GameDownloadDialog(@NotNull Context context, @NotNull DownloadFileBean downloadFileBean) {
        super(context);
        // Rejects a null argument with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadFileBean, "downloadFileBean");
        this.downloadFileBean = downloadFileBean;
        this.thirdWebsite = "";
    }

    @NotNull
    public final String getThirdWebsite() {
        return this.thirdWebsite;
    }

    @NotNull
    public final DownloadFileBean getDownloadFileBean() {
        return this.downloadFileBean;
    }

    public final void setShowThirdWebsite(boolean showThirdWebsite) {
        this.showThirdWebsite = showThirdWebsite;
    }

    public final void setGameIconView(@NotNull GameIconView gameIconView) {
        Intrinsics.checkNotNullParameter(gameIconView, "<set-?>");
        this.gameIconView = gameIconView;
    }

    public final boolean isShowThirdWebsite() {
        return this.showThirdWebsite;
    }

    public final void setCloseImageView(@NotNull RatioColorFilterImageView ratioColorFilterImageView) {
        Intrinsics.checkNotNullParameter(ratioColorFilterImageView, "<set-?>");
        this.closeImageView = ratioColorFilterImageView;
    }

    public final void setDisclaimerView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.disclaimerView = textView;
    }

    public final void setDownloadLinkView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.downloadLinkView = textView;
    }

    public final void setGameNameView(@NotNull MarqueeTextView marqueeTextView) {
        Intrinsics.checkNotNullParameter(marqueeTextView, "<set-?>");
        this.gameNameView = marqueeTextView;
    }

    public final void setGameSizeView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.gameSizeView = textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v1;
    }

    @NotNull
    public final TextView getGameSizeView() {
        TextView textView = this.gameSizeView;
        // Reached before bindViews, the null field throws instead of returning null.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameSize");
        }
        return textView;
    }

    @Override
    public void bindViews(@Nullable View viewRoot) {
        setDialogWidth();
        // Each lookup is null-checked and then cast; a missing id throws at the check, and a view
        // of another type throws ClassCastException.
        View iconView = findViewById(R.id.g6);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.dlg_game_icon)");
        this.gameIconView = (GameIconView) iconView;
        View nameView = findViewById(R.id.h6);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(R.id.dlg_game_name)");
        this.gameNameView = (MarqueeTextView) nameView;
        View sizeView = findViewById(R.id.i6);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(R.id.dlg_game_size)");
        this.gameSizeView = (TextView) sizeView;
        View versionFoundView = findViewById(R.id.D6);
        Intrinsics.checkNotNullExpressionValue(versionFoundView, "findViewById(R.id.dlg_game_version)");
        this.versionView = (TextView) versionFoundView;
        View linkView = findViewById(R.id.f6);
        Intrinsics.checkNotNullExpressionValue(linkView, "findViewById(R.id.dlg_game_download_link)");
        this.downloadLinkView = (TextView) linkView;
        View disclaimerFoundView = findViewById(R.id.d6);
        Intrinsics.checkNotNullExpressionValue(disclaimerFoundView, "findViewById(R.id.dlg_game_disclaimer)");
        this.disclaimerView = (TextView) disclaimerFoundView;
        View closeView = findViewById(R.id.l8);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.dlg_notice_close)");
        this.closeImageView = (RatioColorFilterImageView) closeView;
        // Kept final so the disclaimer link listener can capture it.
        final String gameId = this.downloadFileBean.gameId;
        String iconUrl = this.downloadFileBean.iconUrl;
        String apkName = this.downloadFileBean.apkName;
        // The byte count is formatted by FileUtils and inserted into a string resource template.
        String sizeText = getResources().getString(R.string.k5, FileUtils.formatFileSize(this.downloadFileBean.totalBytes));
        String versionText = getResources().getString(R.string.m5, this.downloadFileBean.versionName);
        // Source choice: if showThirdWebsite is true, thirdWebsite is used even when it is empty;
        // otherwise ext.mThirdWebsite is used, or the fixed host text when that value is null or
        // empty. With the flag false and an empty mThirdWebsite, the fixed host text is shown.
        String downloadLinkText = getResources().getString(R.string.j5, this.showThirdWebsite ? this.thirdWebsite : TextUtils.isEmpty(this.downloadFileBean.ext.mThirdWebsite) ? "download-site.example" : this.downloadFileBean.ext.mThirdWebsite);
        GameIconView gameIconView = this.gameIconView;
        if (gameIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGameIcon");
        }
        // Loads the icon from the bean's URL through the shared image loader.
        ImageLoader.loadRoundedDefault(gameIconView, iconUrl);
        MarqueeTextView marqueeTextView = this.gameNameView;
        if (marqueeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameName");
        }
        marqueeTextView.setText(apkName);
        TextView gameSizeTextView = this.gameSizeView;
        if (gameSizeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameSize");
        }
        gameSizeTextView.setText(sizeText);
        TextView versionTextView = this.versionView;
        if (versionTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameVersion");
        }
        versionTextView.setText(versionText);
        TextView downloadLinkTextView = this.downloadLinkView;
        if (downloadLinkTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDownloadLink");
        }
        downloadLinkTextView.setText(downloadLinkText);
        TextView disclaimerTextView = this.disclaimerView;
        if (disclaimerTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        // Builds the disclaimer from two string resources; tapping its link span runs the callback
        // below.
        disclaimerTextView.setText(AgreementSpan.createLink(getResources().getString(R.string.h5), getResources().getString(R.string.i5), new ItemCallbackListener() {
            @Override
            public final void onItemCallback(ColorLinkSpan colorLinkSpan) {
                GameDownloadDialog.this.dismiss();
                // Opens the detail page for this game id with the type "game", after the dialog is
                // dismissed.
                IntentNavigator.openTypedDetailDefault(GameDownloadDialog.this.context, gameId, "game");
            }
        }));
        TextView disclaimerLinkView = this.disclaimerView;
        if (disclaimerLinkView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        // Without a link movement method, taps on the span would not reach its callback.
        disclaimerLinkView.setMovementMethod(SpanLinkMovement.getInstance());
        View downloadFoundView = findViewById(R.id.e6);
        Intrinsics.checkNotNullExpressionValue(downloadFoundView, "findViewById(R.id.dlg_game_download)");
        this.downloadView = (TextView) downloadFoundView;
        // Only the third-site case changes the button label; otherwise the layout's text stays.
        if (this.showThirdWebsite) {
            TextView downloadTextView = this.downloadView;
            if (downloadTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
            }
            downloadTextView.setText(this.context.getString(R.string.Uh));
        }
        TextView toDownloadView = this.downloadView;
        if (toDownloadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
        }
        toDownloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameDownloadDialog.this.dismiss();
                // The dialog is dismissed before the confirm listener is notified.
                GameDownloadDialog.this.notifyConfirm();
            }
        });
        ImageView imageView = this.closeImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameDownloadDialog.this.dismiss();
            }
        });
    }

    /**
     * Setters replace a view field directly; a null argument is rejected.
     */
    public final void setVersionView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.versionView = textView;
    }

    public final void setDownloadView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.downloadView = textView;
    }

    /**
     * Takes effect only if called before bindViews reads it.
     */
    public final void setThirdWebsite(@NotNull String thirdWebsite) {
        Intrinsics.checkNotNullParameter(thirdWebsite, "<set-?>");
        this.thirdWebsite = thirdWebsite;
    }

    @NotNull
    public final TextView getDisclaimerView() {
        TextView textView = this.disclaimerView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDisclaimer");
        }
        return textView;
    }

    @NotNull
    public final TextView getDownloadLinkView() {
        TextView textView = this.downloadLinkView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameDownloadLink");
        }
        return textView;
    }

    @NotNull
    public final GameIconView getGameIconView() {
        GameIconView gameIconView = this.gameIconView;
        if (gameIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGameIcon");
        }
        return gameIconView;
    }

    @NotNull
    public final TextView getDownloadView() {
        TextView textView = this.downloadView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToDownload");
        }
        return textView;
    }

    @NotNull
    public final MarqueeTextView getGameNameView() {
        MarqueeTextView marqueeTextView = this.gameNameView;
        if (marqueeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameName");
        }
        return marqueeTextView;
    }

    @NotNull
    public final TextView getVersionView() {
        TextView textView = this.versionView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextGameVersion");
        }
        return textView;
    }

    @NotNull
    public final RatioColorFilterImageView getCloseImageView() {
        RatioColorFilterImageView ratioColorFilterImageView = this.closeImageView;
        if (ratioColorFilterImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        return ratioColorFilterImageView;
    }
}
