/*
 * Shows a third-party download notice built from a DownloadDistributeConfigBean and a detail-page
 * link. bindViews sets the title and turns the content into text carrying a link span. Its tap
 * handling depends on the copy and out-link flags in the config. An optional jump button opens the
 * link, and the icon view dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.binding.RatioIconBinding;
import app.image.AppShareHelper;
import app.image.ClipboardUtils;
import app.common.listener.face.ItemCallbackListener;
import app.span.link.AgreementSpan;
import app.span.link.ColorLinkSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.DownloadDistributeConfigBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import text.span.SpanLinkMovement;
import app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：第三方下载链接弹窗
 */
public final class ThirdDownloadUrlDialog extends BaseBindingDialog<RatioIconBinding> {
    /**
     * Supplies the texts and the flags read once in bindViews.
     */
    public final DownloadDistributeConfigBean config;
    /**
     * The link that is copied or opened; the content's placeholder is replaced by different text.
     */
    public final String detailPageLink;

    public ThirdDownloadUrlDialog(@NotNull Context context, @NotNull DownloadDistributeConfigBean downloadDistributeConfigBean, @NotNull String detailPageLink) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadDistributeConfigBean, "downloadDistributeConfigBean");
        Intrinsics.checkNotNullParameter(detailPageLink, "detailPageLink");
        this.config = downloadDistributeConfigBean;
        this.detailPageLink = detailPageLink;
    }

    /**
     * Hands the link to AppShareHelper's openInBrowser; nothing is put on the clipboard here.
     */
    private final void copyText(String linkUrl) {
        AppShareHelper.getInstance().openInBrowser(linkUrl);
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        String title = this.config.popTitle;
        String content = this.config.popContent;
        final String linkUrl = this.detailPageLink;
        String jumpButton = this.config.jumpButton;
        // Each flag counts as set only when its value is exactly 1.
        final boolean outLink = this.config.outLinkFlag == 1;
        final boolean copy = this.config.copyFlag == 1;
        // The link is drawn in the active color and made tappable only when at least one flag is
        // set.
        boolean clickable = outLink || copy;
        getBinding().actionView.setText(title);
        Intrinsics.checkNotNullExpressionValue(content, "content");
        // 内容中的 "*" 替换为可点击的链接文字
        String replacedContent = StringsKt.replace(content, "*", "https://www.games.example", false);
        getBinding().titleView.setText(AgreementSpan.createColoredLink(replacedContent, "https://www.games.example", clickable ? R.color.p0 : R.color.q2, new ItemCallbackListener() {
            @Override
            public final void onItemCallback(ColorLinkSpan colorLinkSpan) {
                // With both flags set, the link is copied first and then opened.
                if (copy) {
                    ToastUtils.getInstance().showShortResIdImmediate(R.string.lr);
                    ClipboardUtils.setClipboardText(ThirdDownloadUrlDialog.this.context, linkUrl);
                }
                if (outLink) {
                    ThirdDownloadUrlDialog.this.copyText(linkUrl);
                }
            }
        }));
        // Without a flag, no movement method is set, so the span does not take taps.
        if (clickable) {
            getBinding().titleView.setMovementMethod(SpanLinkMovement.getInstance());
        }
        // An empty or null jump-button text leaves the button in its layout state, with no
        // listener.
        if (!TextUtils.isEmpty(jumpButton)) {
            getBinding().subtitleView.setVisibility(View.VISIBLE);
            getBinding().subtitleView.setText(jumpButton);
            getBinding().subtitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    ThirdDownloadUrlDialog.this.dismiss();
                    ThirdDownloadUrlDialog.this.copyText(linkUrl);
                }
            });
        }
        getBinding().iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ThirdDownloadUrlDialog.this.dismiss();
            }
        });
    }

    @Override
    @NotNull
    public RatioIconBinding createBinding() {
        // Inflates the binding from this dialog's layout inflater; the null check guards the
        // returned binding.
        RatioIconBinding inflate = RatioIconBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "DlgThirdDownloadUrlBinding.inflate(layoutInflater)");
        return inflate;
    }
}
