/*
 * Notice dialog whose title highlights a fixed character range and whose subtitle is HTML built
 * from the activation config's send message. bindViews fills both texts and wires the close view.
 * The f8 view opens the login page and then dismisses. As a ManagedWindow it is shown through
 * showIfAlive and forwards dismiss events to a listener that must be non-null.
 */
package app.dialog;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.emoji.ActivateConfigManager;
import app.navigation.LoginNavigator;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import ken.android.view.ViewClick;

public class NoticeDialog extends BaseDialog implements ManagedWindow {

    public TextView titleView;
    public TextView subtitleView;

    public NoticeDialog(Context context) {
        super(context);
    }

    private SpannableString highlightText(CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFD548"));
        // Colors characters 4 and 5, since end index 6 is exclusive. The text must be at least 6
        // characters long, or setSpan throws.
        spannableString.setSpan(colorSpan, 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public String getClassName() {
        return NoticeDialog.class.getSimpleName();
    }

    @Override
    public void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.g8);
        subtitleView = contentView.findViewById(R.id.pL);
        titleView.setText(highlightText(getString(R.string.Oo)));
        View closeView = findViewById(R.id.J7);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The send message is read when the view is bound, inserted into string Lo, and the result
        // is parsed as HTML.
        subtitleView.setText(Html.fromHtml(BoxApplication.instance.getString(R.string.Lo, ActivateConfigManager.getInstance().getActivateConfig().getSendMessage())));
    }

    @Override
    public void setDismissListener(final DismissListener dismissListener) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

    @ViewClick(R.id.f8)
    public void onGotoClick() {
        // Login is opened before dismissing, using the dialog's context.
        LoginNavigator.openLoginDefault(getContext());
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d1;
    }
}
