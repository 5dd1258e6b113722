/*
 * Shows a full-screen tip whose HTML body sits above either a download row or a single acknowledge
 * row. Callers chain the setters and showDownload or hideDownload before the views are bound,
 * because bindViews reads those fields only once. The HTML is parsed on an IO thread and placed in
 * the text view on the main thread. With a non-empty gameId, the download button is bound to a
 * DownloadFileBean. After 200 ms its speeding status decides which row shows and which label and
 * background the acknowledge text gets. refreshInstallState can later re-read the button's status.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ApkManager;
import app.ui.span.LinkSpan;
import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadTipDialog extends BaseDialog {
    @NotNull
    public final Listener listener;
    /**
     * The constructor sets this to true. In bindViews it chooses between downloadLayout and
     * knowLayout, and the delayed status check can override that choice when gameId is set.
     */
    public boolean downloadVisible;
    @NotNull
    public String content;
    /**
     * If this stays empty, the download button is never bound to a bean and is left in its waiting
     * state.
     */
    public String gameId = "";
    public String pkgName = "";
    public String gameVersion = "";
    public String downloadUrl = "";

    public @NotNull RatioColorFilterImageView closeImage;
    public @NotNull LinearLayout downloadLayout;
    public @NotNull LinearLayout knowLayout;
    public @NotNull TextView htmlText;
    public @NotNull TextView knowText;
    public @NotNull TextView cancelText;
    public @NotNull GameDownloadHorizontalIBtn downloadButton;

    public interface Listener {
        void onClose();
        void onConfirm();
        void onKnow();
    }

    public final @NotNull DownloadTipDialog setGameId(@NotNull String gameId) {
        this.gameId = gameId;
        return this;
    }

    public final @NotNull DownloadTipDialog setPkgName(@NotNull String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public final @NotNull DownloadTipDialog setDownloadUrl(@NotNull String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public final @NotNull DownloadTipDialog setGameVersion(@NotNull String gameVersion) {
        this.gameVersion = gameVersion;
        return this;
    }

    /**
     * This only takes effect if it is called before bindViews, which reads the flag once.
     */
    public final @NotNull DownloadTipDialog showDownload() {
        this.downloadVisible = true;
        return this;
    }

    public final @NotNull DownloadTipDialog hideDownload() {
        this.downloadVisible = false;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.G0;
    }

    @Override
    public void bindViews(@NotNull View convertView) {
        // Stretches the window to fill the screen in both width and height.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }

        window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }

        this.downloadLayout = (LinearLayout) this.findViewById(R.id.qu);
        this.knowLayout = (LinearLayout) this.findViewById(R.id.Zu);
        this.htmlText = (TextView) this.findViewById(R.id.fL);
        this.knowText = (TextView) this.findViewById(R.id.jL);
        this.cancelText = (TextView) this.findViewById(R.id.D5);
        this.downloadButton = (GameDownloadHorizontalIBtn) this.findViewById(R.id.a6);

        // Parse the HTML content, then show it on the main thread
        Observable.just("").observeOn(Schedulers.io()).map(new Function<String, Spanned>() {
            @Override
            public Spanned apply(@Nullable String it) {
                // getContent is read when the IO work runs, not when the view is built.
                // HtmlImageGetter supplies the images, and no tag handler is given.
                return Html.fromHtml(DownloadTipDialog.this.getContent(), HtmlImageGetter.INSTANCE, null);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Spanned>() {
            @Override
            public void accept(Spanned it) {
                DownloadTipDialog.this.getHtmlText().setText(it);
                DownloadTipDialog.this.getHtmlText().setMovementMethod(LinkMovementMethod.getInstance());
                if (it instanceof Spannable) {
                    URLSpan[] spans = it.getSpans(0, android.R.attr.end, URLSpan.class);
                    int index = 0;

                    for (int length = spans.length; index < length; ++index) {
                        new LinkSpan(spans[index].getURL(), DownloadTipDialog.this.getContext());
                    }
                }
            }
        });

        // The two rows are mutually exclusive, so exactly one of them is visible.
        this.downloadLayout.setVisibility(this.downloadVisible ? View.VISIBLE : View.GONE);
        this.knowLayout.setVisibility(!this.downloadVisible ? View.VISIBLE : View.GONE);
        this.closeImage = (RatioColorFilterImageView) this.findViewById(R.id.l8);
        // Close reports onClose and then dismisses. Cancel only dismisses and calls no listener
        // method. Tapping the acknowledge row reports onKnow and then dismisses.
        this.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DownloadTipDialog.this.getListener().onClose();
                DownloadTipDialog.this.dismiss();
            }
        });
        this.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DownloadTipDialog.this.dismiss();
            }
        });
        this.knowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DownloadTipDialog.this.getListener().onKnow();
                DownloadTipDialog.this.dismiss();
            }
        });
        // Waiting is set whether or not a gameId is present.
        this.downloadButton.setWaiting(true);
        if (!TextUtils.isEmpty(this.gameId)) {
            // INVISIBLE keeps the button's space in the layout while it stays hidden until the
            // delayed check below shows it.
            this.downloadButton.setVisibility(View.INVISIBLE);
            DownloadFileBean bean = DownloadFileBean.buildDownloadFileBeanByGameHelper(this.gameId, this.pkgName,
                    this.downloadUrl, this.gameVersion);
            this.downloadButton.bindData(bean, false);
            this.downloadButton.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (DownloadTipDialog.this.getDownloadButton() != null) {
                        DownloadTipDialog.this.getDownloadButton().onStatusUpdate(DownloadTipDialog.this.getDownloadButton().getDownloadInfo());
                        DownloadTipDialog.this.getDownloadButton().setVisibility(View.VISIBLE);
                        // When isSpeedingStatus is true, the acknowledge text gets drawable wi and
                        // the first label, the download row is hidden and the acknowledge row is
                        // shown. When it is false, the text gets X1 and the second label, and the
                        // download row shows instead.
                        DownloadTipDialog.this.getKnowText().setBackgroundResource(DownloadTipDialog.this.getDownloadButton().isSpeedingStatus() ? R.drawable.wi : R.drawable.X1);
                        TextView knowTextView = DownloadTipDialog.this.getKnowText();
                        String label;
                        if (DownloadTipDialog.this.getDownloadButton().isSpeedingStatus()) {
                            // This is the same text that refreshInstallState writes on the button.
                            label = "\u5df2\u5b89\u88c5";
                        } else {
                            label = "\u6211\u77e5\u9053\u4e86";
                        }

                        knowTextView.setText(label);
                        DownloadTipDialog.this.getDownloadLayout().setVisibility(DownloadTipDialog.this.getDownloadButton().isSpeedingStatus() ? View.GONE : View.VISIBLE);
                        DownloadTipDialog.this.getKnowLayout().setVisibility(DownloadTipDialog.this.getDownloadButton().isSpeedingStatus() ? View.VISIBLE : View.GONE);
                    }

                }
            }, 200L);
        }
    }

    /**
     * The view fields get values only in bindViews or through these setters, so each getter
     * returns null before the views are bound.
     */
    public final @NotNull RatioColorFilterImageView getCloseImage() {
        return this.closeImage;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView closeImage) {
        this.closeImage = closeImage;
    }

    public final @NotNull LinearLayout getDownloadLayout() {
        return this.downloadLayout;
    }

    public final void setDownloadLayout(@NotNull LinearLayout downloadLayout) {
        this.downloadLayout = downloadLayout;
    }

    public final @NotNull LinearLayout getKnowLayout() {
        return this.knowLayout;
    }

    public final void setKnowLayout(@NotNull LinearLayout knowLayout) {
        this.knowLayout = knowLayout;
    }

    public final @NotNull TextView getHtmlText() {
        return this.htmlText;
    }

    public final void setHtmlText(@NotNull TextView htmlText) {
        this.htmlText = htmlText;
    }

    /**
     * This is read on the IO thread during HTML parsing, so a call to setContent has effect only
     * if it comes before bindViews starts that work.
     */
    public final @NotNull String getContent() {
        return this.content;
    }

    public final void setContent(@NotNull String content) {
        this.content = content;
    }

    public final @NotNull Listener getListener() {
        return this.listener;
    }

    public final @NotNull TextView getCancelText() {
        return this.cancelText;
    }

    public final void setCancelText(@NotNull TextView cancelText) {
        this.cancelText = cancelText;
    }

    public final @NotNull GameDownloadHorizontalIBtn getDownloadButton() {
        return this.downloadButton;
    }

    public final void setDownloadButton(@NotNull GameDownloadHorizontalIBtn downloadButton) {
        this.downloadButton = downloadButton;
    }

    public final @NotNull TextView getKnowText() {
        return this.knowText;
    }

    public final void setKnowText(@NotNull TextView knowText) {
        this.knowText = knowText;
    }

    // Refreshes the button and shows the installed label once the package is installed
    public final void refreshInstallState() {
        // Does nothing while the button field is unset, as it is before bindViews.
        if (this.downloadButton != null) {
            this.downloadButton.onStatusUpdate(this.downloadButton.getDownloadInfo());
            Context context = this.getContext();
            // The package name comes from the button's download info, not from this dialog's
            // pkgName field.
            if (ApkManager.isPackageInstalled(context, this.downloadButton.getDownloadInfo().pkgName)) {
                // The label is set only for an installed package. Otherwise the button keeps the
                // text left by onStatusUpdate.
                this.downloadButton.setText("\u5df2\u5b89\u88c5");
            }
        }

    }

    /**
     * Content and listener are required. The listener cannot be replaced later, and the download
     * row is the default choice.
     */
    public DownloadTipDialog(@Nullable Context context, @NotNull String content, @NotNull Listener clickListener) {
        super(context);
        this.content = content;
        this.listener = clickListener;
        this.downloadVisible = true;
    }
}
