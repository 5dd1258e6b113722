/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, with an article link, a
 * close button and a "don't remind" checkbox. Tapping the link opens the article detail for
 * pageCode through IntentNavigator and leaves the dialog open. Toggling the checkbox only updates
 * notRemind. That choice reaches CommonPreferences when the close button is pressed, just before
 * dismissing. The view fields are null until bindViews assigns them.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.navigation.IntentNavigator;
import app.prefs.CommonPreferences;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 攻略获取弹窗
 */
public final class ArticleDialog extends BaseDialog {

    /**
     * Fixed page code passed to IntentNavigator.openArticleDetail on every link tap.
     */
    public final String pageCode = "134";

    @NotNull
    public TextView closeText;

    @NotNull
    public TextView seeArticleText;

    @NotNull
    public CheckBox notRemindBox;
    /**
     * Mirrors the checkbox state and starts false; it is read only by the close button's handler.
     */
    public boolean notRemind;

    public ArticleDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        seeArticleText = findViewById(R.id.dlg_see_article);
        closeText = findViewById(R.id.dlg_close);
        notRemindBox = findViewById(R.id.dlg_cb_not_remind);

        seeArticleText.setOnClickListener(v -> IntentNavigator.openArticleDetail(getContext(), pageCode));

        closeText.setOnClickListener(v -> {
            // Only a checked box is stored, so an unchecked box at close never clears a value set
            // earlier.
            if (notRemind) {
                CommonPreferences.getInstance().setNotRemind(true);
            }
            dismiss();
        });
        // Keeps notRemind in step with each toggle, so checking then unchecking before close
        // stores nothing.
        notRemindBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> notRemind = isChecked);
    }

    public final void setCloseText(@NotNull TextView closeText) {
        this.closeText = closeText;
    }

    public final void setSeeArticleText(@NotNull TextView seeArticleText) {
        this.seeArticleText = seeArticleText;
    }

    @NotNull
    public final TextView getCloseText() {
        return closeText;
    }

    @NotNull
    public final TextView getSeeArticleText() {
        return seeArticleText;
    }

    public final void setNotRemindBox(@NotNull CheckBox notRemindBox) {
        this.notRemindBox = notRemindBox;
    }

    @NotNull
    public final CheckBox getNotRemindBox() {
        return notRemindBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.W0;
    }
}
