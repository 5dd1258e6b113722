/*
 * Builds the account-deletion dialog in one of two modes: applying for deletion, or warning that
 * an account is already in its deletion review period. The mode and user name are read only once,
 * in bindViews, which the base class runs when the dialog is created. They must therefore be set
 * through the chained setters before the first show. Each mode fills the title, the button labels
 * and a body text built in code, with key phrases colored red through spans. Both buttons dismiss
 * the dialog first and then fire the base class callback, if one is set.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import app.pay.huawei.UserManager;

public class AccountCancelDialog extends BaseDialog {
    public static final int MODE_APPLY = 1;
    public static final int MODE_CANCELING = 2;
    /**
     * Used only in canceling mode; if it was never set, string concatenation puts the text "null"
     * inside the parentheses.
     */
    public String userName;
    /**
     * Any value other than MODE_CANCELING, including the default, leads to apply mode in
     * bindViews.
     */
    public int mode = MODE_APPLY;
    public TextView titleView;
    public TextView contentTextView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView noticeView;

    public AccountCancelDialog(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        // This runs after setContentView in initDialog, so the window exists and can be sized to
        // four fifths of the screen width.
        setDialogWidth();
        titleView = view.findViewById(R.id.s9);
        contentTextView = view.findViewById(R.id.f9);
        cancelView = view.findViewById(R.id.D5);
        confirmView = view.findViewById(R.id.a5);
        noticeView = view.findViewById(R.id.r9);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also removes the dialog from DialogManager before the caller's
                // callback runs.
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
            }
        });
        if (mode == MODE_CANCELING) {
            showCancelingMode();
        } else {
            showApplyMode();
        }
    }

    private void showApplyMode() {
        titleView.setText(getContext().getString(R.string.xe));
        cancelView.setText(getContext().getString(R.string.fn));
        confirmView.setText(getContext().getString(R.string.xd));
        noticeView.setVisibility(View.VISIBLE);
        String noticeText = "申请账号注销(删除)后，"
                + "将进入7天审核期，审核期内不可再次登录（登录后将自动撤销申请）。"
                + "审核通过后，我们将进行删号操作。";
        // The phone number is preferred; TextUtils.isEmpty sends both null and "" to the account
        // id fallback.
        String accountInfo = UserManager.getInstance().getPhone();
        if (TextUtils.isEmpty(accountInfo)) {
            accountInfo = UserManager.getInstance().getAccountIdString();
        }
        String msg = noticeText
                + "\n"
                + "\n删号后，原账号的所有信息："
                + "\n1.账号所绑定的手机号、第三方账号"
                + "\n2.账号所发布的内容：游戏评论、回复"
                + "\n3.账号所购买的内容：会员、游戏账号等"
                + "\n都将全部删除，且无法恢复"
                + "\n"
                + "\n"
                + "请确认是否要注销(删除)账号：" + accountInfo;
        SpannableStringBuilder ss = new SpannableStringBuilder(msg);
        // The hard-coded 32 equals the length of this searched sentence, so the span covers it
        // exactly; editing the sentence means changing both the text and the count.
        int indexOf = msg.indexOf("将进入7天审核期，审核期内不可再次登录（登录后将自动撤销申请）。");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A"))
                , indexOf, indexOf + 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The account text is appended last, but indexOf colors its first occurrence in the
        // message.
        indexOf = msg.indexOf(accountInfo);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A"))
                , indexOf, indexOf + accountInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTextView.setText(ss);
    }

    private void showCancelingMode() {
        titleView.setText(getContext().getString(R.string.ye));
        cancelView.setText(getContext().getString(R.string.fn));
        confirmView.setText(getContext().getString(R.string.Ye));
        // The full-width parentheses are part of the string that is searched, so the red span
        // includes them.
        String nameHintStr = "（" + userName + "）";
        String noticeText = "该账号"
                + nameHintStr
                + "正处于注销(删除)审核期\n";
        String infoStr = "注销(删除)审核期的账号不可登录，"
                + "若选择继续登录，则自动撤销注销(删除)申请，账号及账号信息将继续保留。";
        String msg = noticeText
                + "\n"
                + infoStr;
        SpannableString ss = new SpannableString(msg);
        int indexOf = msg.indexOf(nameHintStr);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A"))
                , indexOf, indexOf + nameHintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This key must match a substring of infoStr exactly; otherwise indexOf returns -1 and
        // setSpan throws IndexOutOfBoundsException.
        String hintKey = "若选择继续登录，则自动撤销注销(删除)申请";
        indexOf = msg.indexOf(hintKey);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A"))
                , indexOf, indexOf + hintKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTextView.setText(ss);
    }

    public AccountCancelDialog setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * The new mode takes effect only if it is set before the dialog's content is created on first
     * show.
     */
    public AccountCancelDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.t0;
    }
}
