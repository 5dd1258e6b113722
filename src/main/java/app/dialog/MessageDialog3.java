/*
 * Builds a message dialog with an optional title, content text, icon and one or two buttons.
 * Chained setters store their values in fields, and bindViews applies them all once when the
 * content view is bound, so later setter calls do not change a shown dialog. singleButton starts
 * true and flips to false as soon as a left-button text, text resource or cancel listener is
 * given. The left button runs cancelListener and the right button rightListener before each
 * dismisses, while the l8 view calls onConfirmClick.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.R;

import app.common.listener.ViewBinder;
import app.util.DisplayHelper;

import ken.android.view.ViewClick;

/**
 * 消息dialog
 */

public class MessageDialog3 extends BaseDialog {

    public TextView contentTextView;
    public ImageView iconView;
    public TextView rightButton;

    public ViewBinder cancelListener;
    public ViewBinder confirmListener;
    public ViewBinder rightListener;

    /**
     * True by default; setLeftTextRes, setLeftText and setCancelListener turn it off, while
     * setSingleButton sets it directly, so the last of these calls wins: setLeftText("No")
     * followed by setSingleButton(true) still shows one button.
     */
    public boolean singleButton = true;
    /**
     * Resource fallbacks used by bindViews when leftText or rightText stays empty.
     */
    public int leftTextRes = R.string.H1;
    public int rightTextRes = R.string.Z4;

    public Drawable icon;
    public CharSequence leftText = "";
    public CharSequence rightText = "";
    public CharSequence title;
    public CharSequence content;
    public boolean hideTitle;
    public boolean hideContent;
    public boolean hideLeftButton;
    public boolean keepRightWidth;
    public boolean linkMovement;
    public boolean autoLink;

    public boolean cancelable = true;

    public MessageDialog3(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f1;
    }

    @Override
    public void bindViews(View view) {
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // cancelable is read only here, so setCancelableOnCreate must be called before the views
        // are bound.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        View leftLayout = view.findViewById(R.id.l8);
        TextView titleView = (TextView) view.findViewById(R.id.p8);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        contentTextView = (TextView) view.findViewById(R.id.m8);
        // The link mask is set before setText because TextView applies an auto-link mask when text
        // is set; empty content hides the view instead.
        if (!TextUtils.isEmpty(content)) {
            if (autoLink) {
                contentTextView.setAutoLinkMask(Linkify.WEB_URLS);
            }

            if (linkMovement) {
                contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            contentTextView.setText(content);
        } else {
            contentTextView.setVisibility(View.GONE);
        }

        iconView = (ImageView) view.findViewById(R.id.n8);
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        TextView leftButton = (TextView) view.findViewById(R.id.k8);
        // An explicit leftText wins over leftTextRes; with neither changed, the default
        // R.string.H1 resource is shown.
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftTextRes);
        } else {
            leftButton.setText(leftText);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onViewBound(v, MessageDialog3.this);
                }
                MessageDialog3.this.dismiss();
            }
        });

        rightButton = (TextView) view.findViewById(R.id.o8);
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightTextRes);
        } else {
            rightButton.setText(rightText);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onViewBound(v, MessageDialog3.this);
                }
                MessageDialog3.this.dismiss();
            }
        });

        // In single-button mode the left button is hidden and, unless keepRightWidth is set, the
        // right button drops its layout weight to wrap its text with a 118 dp minimum width; 16 dp
        // side padding is applied either way.
        if (singleButton) {
            view.findViewById(R.id.k8).setVisibility(View.GONE);
            if (!keepRightWidth) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
                if (params != null) {
                    params.weight = 0;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                rightButton.setMinWidth(DisplayHelper.getInstance().dpToPx(118));
            }
            rightButton.setPadding(DisplayHelper.getInstance().dpToPx(16),
                    rightButton.getPaddingTop(),
                    DisplayHelper.getInstance().dpToPx(16),
                    rightButton.getPaddingBottom());
        } else {
            view.findViewById(R.id.k8).setVisibility(View.VISIBLE);
        }

        // These run after the content branch, so hideContent hides the content even when content
        // text was set.
        if (hideTitle) {
            titleView.setVisibility(View.GONE);
        }
        if (hideContent) {
            contentTextView.setVisibility(View.GONE);
        }
        // l8 is also the onConfirmClick target, so hiding it removes that action too.
        leftLayout.setVisibility(hideLeftButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Values of 0 or below are ignored and leave singleButton unchanged.
     */
    public MessageDialog3 setLeftTextRes(int leftTextRes) {
        if (leftTextRes > 0) {
            this.leftTextRes = leftTextRes;
            this.singleButton = false;
        }
        return this;
    }

    public MessageDialog3 setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
        return this;
    }

    public MessageDialog3 setHideLeftButton(boolean hideLeftButton) {
        this.hideLeftButton = hideLeftButton;
        return this;
    }

    public MessageDialog3 setLeftText(CharSequence leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            this.leftText = leftText;
            this.singleButton = false;
        }
        return this;
    }

    public MessageDialog3 setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * The chained form of the title setter, under the name callers use.
     */
    public MessageDialog3 setTitle(String title) {
        return setTitleText(title);
    }

    public MessageDialog3 setAutoLink(boolean autoLink) {
        this.autoLink = autoLink;
        return this;
    }

    public MessageDialog3 setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
        return this;
    }

    /**
     * Resolves the string immediately, so the resource must exist when this is called rather than
     * at bind time.
     */
    public MessageDialog3 setTitleRes(int res) {
        return setTitleText(getContext().getResources().getString(res));
    }

    public MessageDialog3 setCancelListener(ViewBinder cancelListener) {
        this.cancelListener = cancelListener;
        if (cancelListener != null) {
            this.singleButton = false;
        }
        return this;
    }

    public MessageDialog3 setLinkMovement(boolean linkMovement) {
        this.linkMovement = linkMovement;
        return this;
    }

    public MessageDialog3 setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public MessageDialog3 setConfirmListener(ViewBinder confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Only stored here; bindViews applies it to both back-press and outside-touch cancelling.
     */
    public MessageDialog3 setCancelableOnCreate(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog3 setRightListener(ViewBinder rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    public MessageDialog3 setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * Resolves the string now and routes it through setRightText, which ignores empty text; unlike
     * setLeftTextRes it does not touch singleButton.
     */
    public MessageDialog3 setRightTextRes(int rightTextRes) {
        if (rightTextRes > 0) {
            setRightText(context.getResources().getString(rightTextRes));
        }
        return this;
    }

    public MessageDialog3 setRightText(CharSequence rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText = rightText;
        }
        return this;
    }

    public MessageDialog3 setContentRes(int content) {
        return setContent(getContext().getResources().getString(content));
    }

    /**
     * Overrides the dialog's own icon setter only to store the drawable; it cannot chain because
     * the overridden method returns void.
     */
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public MessageDialog3 setKeepRightWidth(boolean keepRightWidth) {
        this.keepRightWidth = keepRightWidth;
        return this;
    }

    /**
     * Prefers confirmListener and falls back to cancelListener, calling at most one, with a null
     * view; it dismisses whether or not either is set.
     */
    @ViewClick(R.id.l8)
    public void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onViewBound(null, this);
        } else if (cancelListener != null) {
            cancelListener.onViewBound(null, this);
        }
        dismiss();
    }
}
