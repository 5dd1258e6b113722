/*
 * Bottom sheet that tells the user which accounts a game's localization needs and lets them pick
 * one. bindViews reads the GameLocalizationBean's three need-flags twice. The first pass builds
 * the prompt text. The second pass reveals and wires the matching account panels, each of which
 * closes the sheet and opens the account page with a numeric type. Other controls open a cached
 * web page, show the remaining translate count, or close the sheet and call notifyConfirm.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;

import app.ui.binding.ConstraintPanelBinding2;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameLocalizationBean;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加速本地化弹窗（该过程需要选择要绑定的账号）
 */
public final class LocalizationDialog extends BaseBindingDialog<ConstraintPanelBinding2> {
    public final GameLocalizationBean localizationBean;

    public LocalizationDialog(@NotNull Context context, @NotNull GameLocalizationBean mGameLocalizationBean) {
        super(context);
        localizationBean = mGameLocalizationBean;
    }

    /**
     * Dismisses first, then navigates using the dialog's context with the given account type.
     */
    private final void onAccountSelected(int type) {
        dismiss();
        WebPageNavigator.openAccountPage(context, type);
    }

    @Override
    public void bindViews(@Nullable View view) {
        setBottomFullWidth();
        // The prompt starts as a fixed phrase and gains one fixed suffix per set flag, in Google,
        // Fist, Garena order. With no flags set it stays the base phrase.
        StringBuilder builder = new StringBuilder("\u6e38\u73a9\u8be5\u6e38\u620f\u9700\u8981\u6c49\u5316\u7ffb\u8bd1");
        if (localizationBean.isNeedGoogleAccount()) {
            builder.append("\u548c\u8c37\u6b4c\u8d26\u53f7");
        }
        if (localizationBean.isNeedFistAccount()) {
            builder.append("\u548c\u62f3\u5934\u8d26\u53f7");
        }
        if (localizationBean.isNeedGarenaAccount()) {
            builder.append("\u548cGarena\u8d26\u53f7");
        }
        getBinding().itemLabel3.setText(builder.toString());
        getBinding().item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocalizationDialog.this.dismiss();
                WebPageNavigator.openCachedWebPage(LocalizationDialog.this.context);
            }
        });
        // The translation count line on itemLabel2 is shown only for a positive count. For zero or a
        // negative count, itemLabel2 keeps its layout visibility.
        int remainTime = UserManager.getInstance().getTotalTranslateTimes();
        if (remainTime > 0) {
            getBinding().itemLabel2.setVisibility(View.VISIBLE);
            // getString already substitutes remainTime into the resource text, so a count of 3 is
            // inserted at this step.
            String format = getResources().getString(R.string.H3, remainTime);
            // The already-substituted text goes through the formatter again with an empty argument
            // array. The result is then parsed as HTML so the resource's markup renders.
            String translateText = String.format(format, Arrays.copyOf(new Object[]{}, 0));
            getBinding().itemLabel2.setText(Html.fromHtml(translateText));
        }
        // Account types passed to onAccountSelected: 0 for item3 (Google), 1 for item1 (Fist), 2
        // for item2 (Garena). A panel gets a click listener only when its flag is set.
        if (localizationBean.isNeedGoogleAccount()) {
            getBinding().item3.setVisibility(View.VISIBLE);
            getBinding().item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAccountSelected(0);
                }
            });
        }
        if (localizationBean.isNeedFistAccount()) {
            getBinding().item1.setVisibility(View.VISIBLE);
            getBinding().item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAccountSelected(1);
                }
            });
        }
        if (localizationBean.isNeedGarenaAccount()) {
            getBinding().item2.setVisibility(View.VISIBLE);
            getBinding().item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAccountSelected(2);
                }
            });
        }
        // itemLabel1 is the confirm control: it dismisses first, then calls notifyConfirm.
        getBinding().itemLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocalizationDialog.this.dismiss();
                LocalizationDialog.this.notifyConfirm();
            }
        });
    }

    @Override
    @NotNull
    public ConstraintPanelBinding2 createBinding() {
        return ConstraintPanelBinding2.inflate(getLayoutInflater());
    }
}
