/*
 * Builds the StatusBarConfig that styles the login authorization screen. It loads the drawables
 * and creates two horizontally centered TextViews placed by top margins. These are passed, with
 * fixed sizes, offsets, colors and agreement texts, to the StatusBarConfig builder. The config's
 * mOperation switches the button text and the second view's text. Only the second custom view gets
 * a binder, which reports onLoginSuccess with the config to the listener.
 */
package app.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.listener.LoginFlowListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.LoginConfigBean;

import app.http.callback.ViewBinder;
import app.http.keyword.StatusBarConfig;
import app.util.DisplayHelper;

public class LoginDialogBuilder {
    /**
     * showDialog acts only once this holds a layout.
     */
    public static RelativeLayout dailogLayout;

    public static StatusBarConfig buildLoginDialog(final Context context, final LoginConfigBean config, final LoginFlowListener listener) {
        Drawable backgroundDrawable = context.getResources().getDrawable(R.drawable.Sb);

        Drawable logoDrawable = context.getResources().getDrawable(R.drawable.F1);
        // Default button label, replaced below when mOperation is 1.
        String loginButtonText = "本机号码一键登录";

        // mOperation 1 means binding a phone number
        if (config.mOperation == 1) {
            loginButtonText = "绑定手机号";
        }
        Drawable loginViewIcon = context.getResources().getDrawable(R.mipmap.super__3);

        Drawable loginButtonBackground = context.getResources().getDrawable(R.drawable.e1);

        Drawable checkedImage = context.getResources().getDrawable(R.drawable.Wa);

        Drawable uncheckedImage = context.getResources().getDrawable(R.drawable.Xa);

        TextView titleTextView = new TextView(context);
        titleTextView.setText("Demo游戏盒");
        titleTextView.setTextColor(Color.parseColor("#ffffff"));

        // Applied in sp units through COMPLEX_UNIT_SP to both text views.
        float dpSize = 13;
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dpSize);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, hence dpToPx on the 140 value; the second view uses 335.
        params3.setMargins(0, DisplayHelper.getInstance().dpToPx(140.0F), 0, 0);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleTextView.setLayoutParams(params3);

        TextView textView = new TextView(context);
        textView.setText("手机验证登录");
        // Same mOperation check as the button label, so the two texts always switch together.
        if (config.mOperation == 1) {
            textView.setText("验证码绑定");
        }

        textView.setTextColor(Color.parseColor("#2992ff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dpSize);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayHelper.getInstance().dpToPx(335.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);

        // The title view goes in with both flags false and no binder, while the second view gets
        // true as its first flag and a ViewBinder.
        return new StatusBarConfig.Builder()
                .setBackground(backgroundDrawable)
                .setHeaderHeight(33)
                .setHeaderIconSize(33)
                .setSlogan("")
                .setLoginButtonBackground(loginButtonBackground)
                .setLoginViewIcon(loginViewIcon)
                .setLogoMarginTop(80)
                .setLogoMarginBottom(80)
                .addCustomView(titleTextView, false, false, null)
                .setNumberOffsetY(190)
                .setNumberFieldHeight(23)
                .setNumberVisible(true)
                .setNumberColor(Color.parseColor("#ffffff"))
                .setNumberFieldWidth(225)
                .setLoginButtonOffsetY(265)
                .setLogoDrawable(logoDrawable)
                .setLoginButtonText(loginButtonText)
                .addCustomView(textView, true, false, new ViewBinder() {
                    // A null listener leaves the binder without effect.
                    @Override
                    public void bind(Context context, View view) {
                        if (listener != null) {
                            listener.onLoginSuccess(config);
                        }
                    }
                })
                .setCheckBoxVisible(false)
                .setCheckBoxChecked(false)
                .setCheckedImage(checkedImage).setUncheckedImage(uncheckedImage)
                .setPrivacyOffsetByAnchorY(60)
                .setLoginButtonGradient(Color.parseColor("#4c5c6d"), Color.parseColor("#2992ff"))
                .setUserAgreement("Demo游戏盒用户协议", "http://docs.example/h5/htmls/service.html")
                .setPrivacyPolicy("隐私政策", "http://docs.example/h5/htmls/private.html")
                .setPrivacyText("我已阅读并同意", "、", "、", "", "并授权获取本机号码")
                .build();
    }

    /**
     * A null field is ignored.
     */
    public static void showDialog(){
        if (dailogLayout != null) {
            dailogLayout.setVisibility(View.VISIBLE);
        }
    }
}
