/*
 * Builds agreement and link text in three ways: fixed-range spans over string resources, a
 * formatted link placed by searching for its argument, and a consent sentence. Each bracketed
 * title in the consent sentence gets a blue, non-underlined ClickableSpan that opens a web page.
 * The builder methods create AgreementSpan instances, so their color handling and click dispatch
 * to the given listener come from ColorLinkSpan.
 */
package app.span.link;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.listener.face.ItemCallbackListener;
import app.message.ConfigManager;
import app.navigation.WebPageNavigator;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import app.util.ViewUtils;

public class AgreementSpan extends ColorLinkSpan {

    /**
     * Same as createLinkBasic: url is the format argument placed into text and linked, colored p0.
     */
    public static CharSequence createLink(String text, String url, ItemCallbackListener listener) {
        return buildLinkSpan(text, url, R.color.p0, listener);
    }

    public static CharSequence createColoredLink(String text, String url, int colorRes, ItemCallbackListener listener) {
        return buildLinkSpan(text, url, colorRes, listener);
    }

    /**
     * The link covers characters 10 to 13 of string Jl, so that resource must have at least 14
     * characters, with the link word at that position.
     */
    public static CharSequence buildUserAgreement(ItemCallbackListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreementText = BoxApplication.instance.getString(R.string.Jl);
        builder.append(agreementText);
        AgreementSpan linkSpan = new AgreementSpan();
        linkSpan.setEnabled(true);
        linkSpan.listener = listener;
        linkSpan.color = BoxApplication.instance.getResources().getColor(R.color.p0);
        ViewUtils.applySpan(builder, linkSpan, 10, 10 + 4);
        return builder;
    }

    /**
     * Same pattern over string hh, linking characters 8 to 13.
     */
    public static CharSequence buildServiceText(ItemCallbackListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreementText = BoxApplication.instance.getString(R.string.hh);
        builder.append(agreementText);
        AgreementSpan linkSpan = new AgreementSpan();
        linkSpan.setEnabled(true);
        linkSpan.listener = listener;
        linkSpan.color = BoxApplication.instance.getResources().getColor(R.color.p0);
        ViewUtils.applySpan(builder, linkSpan, 8, 8 + 6);
        return builder;
    }

    public static CharSequence createLinkBasic(String source, String spanSource, ItemCallbackListener listener) {
        return buildLinkSpan(source, spanSource, R.color.p0, listener);
    }

    /**
     * 构建协议隐私协议
     */
    public static CharSequence buildAgreementText(Context context) {

        // The config value is read as "title,url". It is used only when splitting is enabled and
        // it splits into at least two parts; parts past the second are ignored.
        String theText = ConfigManager.getInstance().getAccountServicePrivacyUrl();
        String extraTitle = "";
        String separator = "";
        String url = "";
        if (!TextUtils.isEmpty(theText) && ConfigManager.getInstance().isSplitEnabled()) {
            String[] ps = theText.split(",");
            if (ps.length >= 2) {
                extraTitle = ps[0];
                url = ps[1];
            }
        }
        // 我已阅读并同意《协议名称》、《CC加速器用户协议》、《隐私政策》
        String extraAgreement = "";
        String userAgreement = "《CC加速器用户协议》";
        String privacyPolicy = "《隐私政策》";
        // The extra title and its separator are added together, so without an extra title the
        // sentence goes straight to the user agreement.
        if (!extraTitle.isEmpty()) {
            extraAgreement = "《" + extraTitle + "》";
            separator = "、";
        }

        String text = "我已阅读并同意" + extraAgreement + separator + userAgreement + "、" + privacyPolicy;
        SpannableString spannableString = new SpannableString(text);

        if (!extraTitle.isEmpty()) {
            int startIndex = text.indexOf(extraAgreement);
            int endIndex = startIndex + extraAgreement.length();

            int linkTextColor = Color.parseColor("#2992FF");
            ForegroundColorSpan ncs = new ForegroundColorSpan(linkTextColor);
            spannableString.setSpan(ncs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // extraTitle and url are assigned more than once, so these single-assignment copies
            // are needed for the anonymous class to capture them.
            String linkUrl = url;
            String linkTitle = extraTitle;
            // Overriding updateDrawState without calling super drops ClickableSpan's default link
            // color and underline, so the color comes from the ForegroundColorSpan on the same
            // range.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebPageNavigator.openUrl(context, linkUrl, linkTitle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int startIndex1 = text.indexOf(userAgreement);
        int endIndex1 = startIndex1 + userAgreement.length();

        // This color is reused for the privacy policy span below.
        int linkTextColor = Color.parseColor("#2992FF");
        ForegroundColorSpan ncs = new ForegroundColorSpan(linkTextColor);
        spannableString.setSpan(ncs, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageNavigator.openUrl(context, "http://resource.example/h5/htmls/service.html", context.getString(R.string.Xj));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex2 = text.indexOf(privacyPolicy);
        int endIndex2 = startIndex2 + privacyPolicy.length();
        spannableString.setSpan(new ForegroundColorSpan(linkTextColor), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageNavigator.openUrl(context, "http://resource.example/h5/htmls/private.html", context.getString(R.string.Sj));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * source is a format string with spanSource as its argument, and only the first occurrence of
     * spanSource is linked. Example: "Read %s now" with "Terms" gives "Read Terms now", start 5,
     * end 10. With an empty spanSource, the text is used verbatim and the span covers the empty
     * range 0 to 0. If spanSource is not found, the text is returned without a span.
     */
    public static CharSequence buildLinkSpan(String source, String spanSource, int colorRes, ItemCallbackListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        int end = 0;
        if (TextUtils.isEmpty(spanSource) == false) {
            source = String.format(source.toString(), spanSource);
            start = source.toString().indexOf(spanSource);
            end = start + spanSource.length();
        }
        builder.append(source);
        if (start < 0) {
            return builder;
        }

        AgreementSpan span = new AgreementSpan();
        span.setEnabled(true);
        span.listener = listener;
        span.color = BoxApplication.instance.getResources().getColor(colorRes);
        ViewUtils.applySpan(builder, span, start, end);
        return builder;
    }
}
