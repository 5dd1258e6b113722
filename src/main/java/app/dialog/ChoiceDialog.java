/*
 * Presents a full-screen two-choice dialog with a toggleable agreement check, reporting through
 * Callback2. The chained setters only store text, icon and hint settings; bindViews reads them
 * once while binding, so they must be set before the views are bound. The check state lives in
 * agreed: the toggle row flips it and swaps the check drawable, the two buttons hand it to the
 * callback without dismissing, and the close view reports it and then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.R;

/**
 * 这个Dialog有两个选项。通过传入回调，可以拿到勾选状态，以及是哪个选项被触发了。
 * 
 */
public class ChoiceDialog extends BaseDialog {

    /**
     * onAgreeChanged fires only from the close view, not on each toggle, and neither button
     * callback dismisses the dialog by itself.
     */
    public interface Callback2 {
        void onAgreeChanged(boolean agreed);
        void onPositiveClick(ChoiceDialog dlg, boolean agreed);
        void onNegativeClick(ChoiceDialog dlg, boolean agreed);
        void onClose();
    }

    public TextView messageView;
    public ImageView iconView;
    public TextView hintView;
    public LinearLayout toggleRow;
    public ImageView checkIcon;
        
    public TextView positiveButton;
    public TextView negativeButton;
    
    /**
     * Starts unchecked; bindViews draws the matching check drawable from it, so setting it before
     * binding preselects the box.
     */
    public boolean agreed = false;

    public Callback2 callback;
    /**
     * Empty strings and an iconRes of 0 mean keep whatever the layout already shows.
     */
    public String positiveText = "";
    public String negativeText = "";
    public int hintVisibility = View.VISIBLE;
    public int iconRes = 0;
    public String message = "";
    
    public ChoiceDialog(Context context) {
        super(context);
    }

    public ChoiceDialog(Context context, int theme) {
        super(context, theme);

    }

    @Override
    public int getLayoutId() {
        return R.layout.V0;
    }

    public ChoiceDialog hideHint () {
        this.hintVisibility = View.GONE;
        return this;
    }

    public ChoiceDialog setCallback (Callback2 callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void bindViews (View parentView) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
       
        hintView = (TextView) findViewById(R.id.m8);
        messageView = (TextView) findViewById(R.id.p8);
        iconView = (ImageView) findViewById(R.id.Ss);
        toggleRow = (LinearLayout) findViewById(R.id.pv);
        positiveButton = (TextView) findViewById(R.id.hL);
        negativeButton = (TextView) findViewById(R.id.aM);
        
        checkIcon = (ImageView) findViewById(R.id.vs);
        checkIcon.setImageResource(agreed ? R.drawable.zb : R.drawable.yb);
        positiveButton.setOnClickListener(v -> {
          if (callback != null) callback.onPositiveClick(this, agreed); 
        });
        negativeButton.setOnClickListener(v -> {
          if (callback != null) callback.onNegativeClick(this, agreed); 
        });
        // Flipping agreed here does not notify the callback; e.g. two taps return it to false with
        // no call made.
        toggleRow.setOnClickListener(v -> {
          agreed = !agreed;
          checkIcon.setImageResource(agreed ? R.drawable.zb : R.drawable.yb);
        });
        // Close dismisses even when no callback is set; with a callback it reports the final
        // agreed value first, then onClose.
        findViewById(R.id.l8).setOnClickListener(v -> {
          if (callback != null) {
            callback.onAgreeChanged(agreed);
            callback.onClose();
          }
          this.dismiss();
        });

        if (iconRes != 0) {
          iconView.setImageResource(iconRes);
        }

        if (!TextUtils.isEmpty(message)) {
          messageView.setText(message);
        }
        hintView.setVisibility(this.hintVisibility);
        if (!TextUtils.isEmpty(positiveText)){
          positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
          negativeButton.setText(negativeText);
        }
    }

    public ChoiceDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public ChoiceDialog setIconRes(int res) {
        this.iconRes = res;
        return this;
    }

    public ChoiceDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ChoiceDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }
}
