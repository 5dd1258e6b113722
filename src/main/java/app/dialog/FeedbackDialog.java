/*
 * Feedback dialog for one game that shows its name and icon, a rating bar and a text field, and
 * reports cancel or submit through a required FeedbackListener. The chained setters only store
 * values; bindViews reads them once to fill the views, so call them before the dialog binds. The
 * static accessors let the click listeners reach the rating bar, text field and game id, and throw
 * if bindViews has not yet assigned those views. Neither button dismisses the dialog; the listener
 * receives the dialog so it can do so.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgRatingBarView;
import cn.jaldenex.widget.game.GameIconView;

import com.garnorio.views.icon.RatioColorFilterImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackDialog extends BaseDialog {

    public interface FeedbackListener {

        void onCancel(@NotNull BaseDialog dialog);

        void onSubmit(@NotNull BaseDialog dialog, @NotNull String gameId, int score, @NotNull String content);
    }

    /**
     * Fixed at construction; it receives both cancel and submit.
     */
    @NotNull
    public final FeedbackDialog.FeedbackListener listener;

    /**
     * Bitmap fallback for the header, used only when gameIconUrl is empty.
     */
    public Bitmap gameIcon;
    public String gameIconUrl;
    public String gameName;
    public String gameId;

    public TextView tvName;
    public DlgRatingBarView ratingBar;
    public TextView tvTitle;
    public TextView tvCommit;
    public EditText etFeedback;
    public GameIconView ivHeader;
    public RatioColorFilterImageView ivClose;

    public FeedbackDialog(@Nullable Context context, @NotNull FeedbackDialog.FeedbackListener itemClickListener) {
        super(context);
        // A null listener fails here, so getListener never returns null.
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        this.listener = itemClickListener;
        // Empty defaults keep bindViews from setting null text and make the URL check fall through
        // to the bitmap.
        this.gameIconUrl = "";
        this.gameName = "";
        this.gameId = "";
    }

    @NotNull
    public final FeedbackDialog.FeedbackListener getListener() {
        return listener;
    }

    @NotNull
    public final FeedbackDialog setGameIcon(@Nullable Bitmap gameIcon) {
        // Null arguments are ignored and any earlier value is kept; setGameIconUrl behaves the
        // same way.
        if (gameIcon != null) this.gameIcon = gameIcon;
        return this;
    }

    @NotNull
    public final FeedbackDialog setGameIconUrl(@Nullable String gameIconUrl) {
        if (gameIconUrl != null) this.gameIconUrl = gameIconUrl;
        return this;
    }

    @NotNull
    public final FeedbackDialog setGameName(@NotNull String gameName) {
        Intrinsics.checkParameterIsNotNull(gameName, "gameName");
        this.gameName = gameName;
        return this;
    }

    @NotNull
    public final FeedbackDialog setGameId(@NotNull String gameId) {
        Intrinsics.checkParameterIsNotNull(gameId, "gameId");
        this.gameId = gameId;
        return this;
    }

    @Override
    public void bindViews(@Nullable View mainView) {
        // Touches outside the dialog no longer close it.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the feedback field bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View found = this.findViewById(R.id.fM);
        // Each lookup throws at once if its id is missing from the layout, instead of failing
        // later at first use.
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) found;
        found = this.findViewById(R.id.yL);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.tv_name)");
        this.tvName = (TextView) found;
        found = this.findViewById(R.id.lK);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.tv_commit)");
        this.tvCommit = (TextView) found;
        found = this.findViewById(R.id.Ss);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.iv_header)");
        this.ivHeader = (GameIconView) found;
        found = this.findViewById(R.id.ja);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.et_feedback)");
        this.etFeedback = (EditText) found;
        found = this.findViewById(R.id.I7);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_iv_invitation_close)");
        this.ivClose = (RatioColorFilterImageView) found;
        found = this.findViewById(R.id.Zz);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.rb_praise)");
        this.ratingBar = (DlgRatingBarView) found;
        RatioColorFilterImageView closeView = this.ivClose;
        if (this.ivClose == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackDialog.this.getListener().onCancel(FeedbackDialog.this);
            }
        });
        tvName.setText(gameName);
        // The URL wins over the bitmap. A non-empty URL is loaded with rounded corners; otherwise
        // a set bitmap is shown, and with neither the header keeps its layout image.
        if (!TextUtils.isEmpty(gameIconUrl)) {
            GameIconView headerView = this.ivHeader;
            if (headerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivHeader");
            }
            ImageLoader.loadRoundedDefault(headerView, gameIconUrl);
        } else {
            if (this.gameIcon != null) {
                ImageView headerImage = this.ivHeader;
                if (ivHeader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivHeader");
                }

                Bitmap icon = this.gameIcon;
                if (gameIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameIcon");
                }

                headerImage.setImageBitmap(icon);
            }
        }


        // tvCommit is used directly here, so this must run after its lookup above.
        this.tvCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Sends the game id, the current rating and the typed text with surrounding
                // whitespace trimmed, so "  fine  " arrives as "fine".
                getListener().onSubmit(FeedbackDialog.this, getGameId(FeedbackDialog.this), getRatingBar(FeedbackDialog.this).getRating(),
                        StringsKt.trim(getEtFeedback(FeedbackDialog.this).getText()).toString());
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // These changes are made after super.show() and written back with setAttributes, so they
        // apply to the shown window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.softInputMode = 5;
        // Assigning replaces all earlier window flags and leaves only FLAG_DIM_BEHIND; a dimAmount
        // of 0.5 darkens what is behind by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5F;
        window.setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.Y0;
    }


    public static final EditText getEtFeedback(FeedbackDialog dialog) {
        EditText feedbackView = dialog.etFeedback;
        if (dialog.etFeedback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
        }

        return feedbackView;
    }

    public static final String getGameId(FeedbackDialog dialog) {
        return dialog.gameId;
    }

    public static final void setGameId(FeedbackDialog dialog, String gameId) {
        dialog.gameId = gameId;
    }

    public static final DlgRatingBarView getRatingBar(FeedbackDialog dialog) {
        DlgRatingBarView ratingView = dialog.ratingBar;
        if (dialog.ratingBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingBar");
        }

        return ratingView;
    }

    public static final void setRatingBar(FeedbackDialog dialog, DlgRatingBarView ratingBar) {
        dialog.ratingBar = ratingBar;
    }

    public static final void setEtFeedback(FeedbackDialog dialog, EditText etFeedback) {
        dialog.etFeedback = etFeedback;
    }

}
