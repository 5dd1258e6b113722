package app.http.keyword;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.http.callback.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键登录授权页的界面配置，由 Builder 逐项设置。
 */
public class StatusBarConfig {

    /** A view added to the authorization page, and what a tap on it does. */
    public static class CustomView {
        public View view;
        public boolean clickable;
        public boolean finishOnClick;
        public ViewBinder binder;
    }

    public Drawable background, loginButtonBackground, loginViewIcon, logoDrawable, checkedImage, uncheckedImage;
    public int headerHeight, headerIconSize, logoMarginTop, logoMarginBottom, numberOffsetY, numberFieldHeight,
            numberColor, numberFieldWidth, loginButtonOffsetY, privacyOffsetByAnchorY, gradientStart, gradientEnd;
    public boolean numberVisible, checkBoxVisible, checkBoxChecked;
    public String slogan, loginButtonText, agreementName, agreementUrl, policyName, policyUrl;
    public String[] privacyText;
    public List<CustomView> customViews = new ArrayList<>();

    /** Drops the page's images and added views, so a config that is let go holds no view. */
    public void release() {
        background = loginButtonBackground = loginViewIcon = logoDrawable = checkedImage = uncheckedImage = null;
        customViews.clear();
    }

    public static class Builder {
        private final StatusBarConfig config = new StatusBarConfig();

        public Builder setBackground(Drawable drawable) {
            config.background = drawable;
            return this;
        }

        public Builder setHeaderHeight(int height) {
            config.headerHeight = height;
            return this;
        }

        public Builder setHeaderIconSize(int size) {
            config.headerIconSize = size;
            return this;
        }

        public Builder setSlogan(String slogan) {
            config.slogan = slogan;
            return this;
        }

        public Builder setLoginButtonBackground(Drawable drawable) {
            config.loginButtonBackground = drawable;
            return this;
        }

        public Builder setLoginViewIcon(Drawable drawable) {
            config.loginViewIcon = drawable;
            return this;
        }

        public Builder setLogoMarginTop(int margin) {
            config.logoMarginTop = margin;
            return this;
        }

        public Builder setLogoMarginBottom(int margin) {
            config.logoMarginBottom = margin;
            return this;
        }

        public Builder addCustomView(View view, boolean clickable, boolean finishOnClick, ViewBinder binder) {
            CustomView customView = new CustomView();
            customView.view = view;
            customView.clickable = clickable;
            customView.finishOnClick = finishOnClick;
            customView.binder = binder;
            config.customViews.add(customView);
            return this;
        }

        public Builder setNumberOffsetY(int offset) {
            config.numberOffsetY = offset;
            return this;
        }

        public Builder setNumberFieldHeight(int height) {
            config.numberFieldHeight = height;
            return this;
        }

        public Builder setNumberVisible(boolean visible) {
            config.numberVisible = visible;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberFieldWidth(int width) {
            config.numberFieldWidth = width;
            return this;
        }

        public Builder setLoginButtonOffsetY(int offset) {
            config.loginButtonOffsetY = offset;
            return this;
        }

        public Builder setLogoDrawable(Drawable drawable) {
            config.logoDrawable = drawable;
            return this;
        }

        public Builder setLoginButtonText(String text) {
            config.loginButtonText = text;
            return this;
        }

        public Builder setCheckBoxVisible(boolean visible) {
            config.checkBoxVisible = visible;
            return this;
        }

        public Builder setCheckBoxChecked(boolean checked) {
            config.checkBoxChecked = checked;
            return this;
        }

        public Builder setCheckedImage(Drawable drawable) {
            config.checkedImage = drawable;
            return this;
        }

        public Builder setUncheckedImage(Drawable drawable) {
            config.uncheckedImage = drawable;
            return this;
        }

        public Builder setPrivacyOffsetByAnchorY(int offset) {
            config.privacyOffsetByAnchorY = offset;
            return this;
        }

        public Builder setLoginButtonGradient(int start, int end) {
            config.gradientStart = start;
            config.gradientEnd = end;
            return this;
        }

        public Builder setUserAgreement(String name, String url) {
            config.agreementName = name;
            config.agreementUrl = url;
            return this;
        }

        public Builder setPrivacyPolicy(String name, String url) {
            config.policyName = name;
            config.policyUrl = url;
            return this;
        }

        public Builder setPrivacyText(String... texts) {
            config.privacyText = texts;
            return this;
        }

        public StatusBarConfig build() {
            return config;
        }
    }
}
