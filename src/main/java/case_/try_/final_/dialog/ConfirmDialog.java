/*
 * Shows a two-button prompt whose message is built in code, with some phrases drawn in a highlight
 * color. bindViews, the base class hook overridden here, does all the setup in order. It looks up
 * the confirm, cancel and content TextViews, stores them in fields, attaches click handlers, and
 * then sets the styled text. Each button first dismisses the dialog and then calls the inherited
 * notifyConfirm or notifyCancel. The getters throw until bindViews has stored the views, so
 * nothing may read them earlier.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 双开权限提示弹窗
 */
public final class ConfirmDialog extends BaseDialog {
    /**
     * 取消
     */
    @NotNull
    public TextView cancelButton;

    /**
     * Returns the view stored by bindViews. While the field is still null, the Kotlin intrinsic
     * throws, so a call before bindViews fails instead of yielding null, and the trailing return
     * is never reached.
     */
    @NotNull
    public final TextView getCancelButton() {
        TextView textView = this.cancelButton;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mClose");
        return null;
    }
    /**
     * checkNotNullParameter rejects null, so the field is either unset or holds a real view.
     */
    public final void setCancelButton(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.cancelButton = textView;
    }
    public ConfirmDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain dlg_confirm, dlg_cancel and tv_content as TextViews, or
        // the casts in bindViews fail.
        return R.layout.dlg_confirm;
    }

    /**
     * 确定
     */
    @NotNull
    public TextView confirmButton;

    @NotNull
    public final TextView getConfirmButton() {
        TextView textView = this.confirmButton;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        return null;
    }

    @NotNull
    public TextView tvContent;

    public final void setConfirmButton(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.confirmButton = textView;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        // Each lookup is null-checked before its cast. A missing id fails with a message naming
        // that lookup, and a view of another type fails at the cast.
        View confirmView = findViewById(R.id.dlg_confirm);
        Intrinsics.checkNotNullExpressionValue(confirmView, "findViewById(R.id.dlg_confirm)");
        setConfirmButton((TextView) confirmView);
        View cancelView = findViewById(R.id.dlg_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(R.id.dlg_cancel)");
        setCancelButton((TextView) cancelView);
        View contentView = findViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(R.id.tv_content)");
        setTextContent((TextView) contentView);
        TextView confirmButton = getConfirmButton();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the dialog is already closed when the confirm
                // callback runs.
                ConfirmDialog.this.dismiss();
                ConfirmDialog.this.notifyConfirm();
            }
        });
        TextView cancelButton = getCancelButton();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order on the cancel path: close first, then notify.
                ConfirmDialog.this.dismiss();
                ConfirmDialog.this.notifyCancel();
            }
        });
        // The message is two spannable pieces joined by a newline. Each colored phrase is found by
        // a case-sensitive indexOf from offset 0, so only its first occurrence is colored.
        String startString = "为保证您能正常使用双开请开启\u201d64位虚拟控件\u201c的自启动和关联启动权限~";
        String tipString = "(当在双开内遇到卡顿问题，可尝试在桌面点击64位虚拟控件图标返回试下）";
        SpannableStringBuilder startSSB = new SpannableStringBuilder(startString);
        SpannableStringBuilder tipSSB = new SpannableStringBuilder(tipString);

        // 高亮设置：“64位虚拟控件”
        int pos64v = StringsKt.indexOf(startString, "\u201d64位虚拟控件\u201c", 0, false);
        // The span covers the phrase together with its two quote marks: 1 + 7 + 1 = 9 chars. If
        // the phrase were edited out of startString, indexOf would return -1 and setSpan would
        // throw. EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
        // edge.
        int length64v = "\u201d64位虚拟控件\u201c".length();
        startSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), pos64v, pos64v + length64v , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 高亮设置：“自启动”
        int posAutoStart = StringsKt.indexOf(startString, "自启动", 0, false);
        // The end is the start plus a literal 3, the length of the searched phrase. The two must
        // be changed together.
        startSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), posAutoStart, posAutoStart + 3 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 高亮设置：“关联启动”
        int posRelateStart = StringsKt.indexOf(startString, "关联启动", 0, false);
        // Same pattern with the 4-character phrase.
        startSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), posRelateStart, posRelateStart + 4 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 高亮设置：“64位虚拟控件”
        int pos642v = StringsKt.indexOf(tipString, "64位虚拟控件", 0, false);
        // The length here is 7, with no quote marks, because tipString does not quote the phrase.
        int length642v = "64位虚拟控件".length();
        tipSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), pos642v, pos642v + length642v , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvContent = this.getTextContent();
        // append returns startSSB itself, and appending a Spanned keeps its spans. The tip's
        // highlight therefore ends up shifted by startString's length plus one for the newline.
        tvContent.setText(startSSB.append("\n").append(tipSSB));
    }


    public final void setTextContent(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvContent = textView;
    }

    @NotNull
    public final TextView getTextContent() {
        TextView textView = this.tvContent;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTextContent");
        return null;
    }


}
