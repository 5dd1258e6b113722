/*
 * Builds a clickable consent sentence for a TextView from one main agreement name and up to three
 * extra link names, then places the view that holds it. setPrivacyText first assembles the plain
 * sentence from config-driven or default wording, in one of four layouts chosen by the bracketless
 * and links-first flags. It then finds each name again with indexOf and attaches a span that
 * reports the tap and opens CTCCPrivacyProtocolActivity with that link's URL and title. Next it
 * calls applyLayout, which converts dp values to pixels and sets RelativeLayout rules and margins,
 * and finally it styles the label and sets the text. The working strings sit in static fields, so
 * every call overwrites the previous call's values.
 */
package app.http.keyword;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import app.auth.sdk.AuthCallbacks;
import app.auth.sdk.config.Logger;
import app.auth.sdk.config.PhoneNumberHelper;
import app.config.TextUtils2;
import app.config.UiUtils;

/**
 * All members are static, so there is no instance state; a call leaves its strings in the shared
 * fields until the next call replaces them.
 */
public class PrivacyTextBuilder {
    /**
     * Builder the spans are attached to; it is created fresh on each call and emptied again in the
     * finally block once the label has been given its text.
     */
    public static SpannableStringBuilder spannableText;
    /**
     * Holds the first extra link's piece of the sentence, including its separator and brackets
     * when they apply, or "" when no name is configured; the span placement later uses "non-empty"
     * to decide whether a span is needed.
     */
    public static String firstLinkText;
    public static String secondLinkText;
    public static String thirdLinkText;
    /**
     * Full sentence in display order, built before any span is set; every span index is computed
     * by searching this string.
     */
    public static String fullText;

    /**
     * mainLabelName and mainLabelName1..3 are both the text that gets searched and the titles that
     * get reported. The sentence itself uses config's link names for the three extra links, so
     * each mainLabelNameN must appear in the text built from the matching config name. If it does
     * not, indexOf returns -1, setSpan throws, and the outer catch leaves the label unchanged.
     * keywordColor colours the links and textColor colours the rest of the text. dp_point_x,
     * dp_point_y_1 and dp_point_y_2 are passed on to applyLayout as its top, bottom and left
     * values, in that order.
     */
    public static void setPrivacyText(StatusBarConfig config,Context context, TextView label,
                                      String mainLabelName, String mainLabelName1,
                                      String mainLabelName2, String mainLabelName3,
                                      String btn_privacy_keyURL, String mainLabelURL1,
                                      String mainLabelURL2, String mainLabelURL3,
                                      int keywordColor, int textColor,
                                      View layout, final int dp_point_x,
                                      final int dp_point_y_1, final int dp_point_y_2, final String log_id) {

        try {
            String temp_1;
            // Initial value is replaced by both branches below before it is read.
            String temp_2 = "、";
            String temp_3;
            String temp_4;
            String temp_5;
            // The default wording is used only when the agree label, all three separators and the
            // suffix are all blank.
            boolean blankStr = TextUtils2.isBlank(config.getAgreeLabel());
            // If any one of the five is set, all five come from config together. An unset piece is
            // then whatever config returns, and string concatenation writes a null as the text
            // "null".
            if (blankStr && TextUtils2.isBlank(config.getFirstSeparator()) && TextUtils2.isBlank(config.getSecondSeparator())&&
                    TextUtils2.isBlank(config.getThirdSeparator()) && TextUtils2.isBlank(config.getSuffixText())) {
                 // 未自定义时使用默认文案
                 temp_1 = "和";
                 // The second and third links share the enumeration comma, while the first extra
                 // link is joined with "和" ("and").
                 temp_2 = "、";
                 temp_3 = "、";
                 temp_4 = "同意";
                 // The default suffix embeds whatever string PhoneNumberHelper returns for this
                 // context between fixed text asking for authorization to read the device's
                 // number.
                 temp_5 = "并授权" + PhoneNumberHelper.getPhoneNumber(context) + "获取本机号码";
            } else {
                // The first, second and third separators belong to the first, second and third
                // extra links respectively, whatever order they appear in.
                temp_1 = config.getFirstSeparator();
                temp_2 = config.getSecondSeparator();
                temp_3 = config.getThirdSeparator();
                temp_4 = config.getAgreeLabel();
                temp_5 = config.getSuffixText();
            }
            //"《 》"
            if (!config.isBracketless()) {
                //"XXX和《XXX》XXX"
                if (!config.isLinksFirst()) {
                    // Main-first layout: each present extra link is written as separator + 《name》,
                    // so the separator goes before it. An absent link becomes "" and leaves no
                    // stray separator.
                    if (TextUtils2.isNotNullOrEmpty(config.getFirstLinkName())) {
                        firstLinkText = temp_1 + "《" + config.getFirstLinkName() + "》";
                    } else {
                        firstLinkText = "";
                    }

                    if (TextUtils2.isNotNullOrEmpty(config.getSecondLinkName())) {
                        secondLinkText = temp_2 + "《" + config.getSecondLinkName() + "》";
                    } else {
                        secondLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getThirdLinkName())) {
                        thirdLinkText = temp_3 + "《" + config.getThirdLinkName() + "》";
                    } else {
                        thirdLinkText = "";
                    }
                    // With defaults and two links named A and B, this gives "同意《main》和《A》、《B》"
                    // followed by the suffix.
                    fullText = temp_4 + "《" + mainLabelName + "》" + firstLinkText + secondLinkText + thirdLinkText + temp_5;
                }
                //"XXX和《XXX》XXX"
                else {
                    // Links-first layout: each present link is written as 《name》 + separator, so
                    // the separator now trails the link and joins it to the next link or to the
                    // main name.
                    if (TextUtils2.isNotNullOrEmpty(config.getFirstLinkName())) {
                        firstLinkText = "《" + config.getFirstLinkName() + "》" + temp_1;
                    } else {
                        firstLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getSecondLinkName())) {
                        secondLinkText = "《" + config.getSecondLinkName() + "》" + temp_2;
                    } else {
                        secondLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getThirdLinkName())) {
                        thirdLinkText = "《" + config.getThirdLinkName() + "》" + temp_3;
                    } else {
                        thirdLinkText = "";
                    }
                    // With defaults and links A and B, this gives "同意《A》和《B》、《main》" followed by
                    // the suffix, so the main agreement comes last.
                    fullText = temp_4 + firstLinkText + secondLinkText + thirdLinkText + "《" + mainLabelName + "》" + temp_5;
                }
            }
            //没有"《 》"
            else {
                //"XXX和XXX"
                if (!config.isLinksFirst()) {
                    // Same two orders as above but without 《》. Span ranges for these layouts
                    // therefore cover only the name characters, with no bracket offset.
                    if (TextUtils2.isNotNullOrEmpty(config.getFirstLinkName())) {
                        firstLinkText = temp_1 + config.getFirstLinkName();
                    } else {
                        firstLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getSecondLinkName())) {
                        secondLinkText = temp_2 + config.getSecondLinkName();
                    } else {
                        secondLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getThirdLinkName())) {
                        thirdLinkText = temp_3 + config.getThirdLinkName();
                    } else {
                        thirdLinkText = "";
                    }
                    // Main-first without brackets: agree label, main name, then each present link
                    // preceded by its separator, then the suffix.
                    fullText = temp_4 + mainLabelName + firstLinkText + secondLinkText + thirdLinkText + temp_5;
                }
                //"XXX和XXX"
                else {
                    // Links-first without brackets: each present link followed by its separator,
                    // with the main name placed just before the suffix.
                    if (TextUtils2.isNotNullOrEmpty(config.getFirstLinkName())) {
                        firstLinkText = config.getFirstLinkName() + temp_1;
                    } else {
                        firstLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getSecondLinkName())) {
                        secondLinkText = config.getSecondLinkName() + temp_2;
                    } else {
                        secondLinkText = "";
                    }
                    if (TextUtils2.isNotNullOrEmpty(config.getThirdLinkName())) {
                        thirdLinkText = config.getThirdLinkName() + temp_3;
                    } else {
                        thirdLinkText = "";
                    }
                    fullText = temp_4 + firstLinkText + secondLinkText + thirdLinkText + mainLabelName + temp_5;

                }
            }
            // Appending the finished string before any setSpan call is required, since spans can
            // only cover text that already exists in the builder.
            spannableText = new SpannableStringBuilder();
            spannableText.append(fullText);

            // Span for the main agreement. It reports index 0 and opens the main URL, using
            // mainLabelName as the title without any override.
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // Both reporters are static and optional; each is called only when it has
                        // been set, so a tap still opens the page when neither exists.
                        if (null != AuthCallbacks.sHelper) {
                            AuthCallbacks.sHelper.report(0,
                                    "" + mainLabelName,
                                    log_id);
                        }
                        // The detail string joins the label name and log id with "|", for example
                        // "Terms|abc" for label "Terms" and log id "abc".
                        if (null != AuthCallbacks.sConfigInfo) {
                            AuthCallbacks.sConfigInfo.reportDetail(
                                    1,
                                    0, mainLabelName + "|" + log_id);
                        }

                        Intent intent =
                                new Intent(context, CTCCPrivacyProtocolActivity.class);
                        intent.putExtra("url", btn_privacy_keyURL);
                        intent.putExtra("title", mainLabelName);
                        // The context passed in may not be an Activity, and starting an activity
                        // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("ExceptionFenroNiaTask",
                                "clickableSpan1 Exception_e=", e);
                    }

                }

                // Runs whenever the span's text is drawn, so the link colour and underline are
                // applied here rather than by the TextView's own text colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (config != null && config.isUnderlined()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(keywordColor);
                        // Removes any shadow the paint carries so the link text is drawn without
                        // it.
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Span for the first extra link. It reports index 1 and opens mainLabelURL1.
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (null != AuthCallbacks.sHelper) {
                            AuthCallbacks.sHelper.report(1,
                                    "" + mainLabelName1,
                                    log_id);
                        }

                        if (null != AuthCallbacks.sConfigInfo) {
                            AuthCallbacks.sConfigInfo.reportDetail(
                                    1,
                                    1, mainLabelName1 + "|" + log_id);
                        }

                        // The page title defaults to the label name, but the first entry of
                        // config's link titles replaces it when that array has at least one
                        // element.
                        String mLinkName = mainLabelName1;
                        if (null != config.getLinkTitles() && config.getLinkTitles().length > 0) {
                            mLinkName = config.getLinkTitles()[0];
                        }
                        Intent intent =
                                new Intent(context, CTCCPrivacyProtocolActivity.class);
                        intent.putExtra("url", mainLabelURL1);
                        intent.putExtra("title", mLinkName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("ExceptionFenroNiaTask",
                                "clickableSpan2 Exception_e=", e);
                    }


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (config != null && config.isUnderlined()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(keywordColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Span for the second extra link, which reports index 2. Its title override needs at
            // least two link titles and uses the element at position 1.
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (null != AuthCallbacks.sHelper) {
                            AuthCallbacks.sHelper.report(2,
                                    "" + mainLabelName2,
                                    log_id);
                        }

                        if (null != AuthCallbacks.sConfigInfo) {
                            AuthCallbacks.sConfigInfo.reportDetail(
                                    1,
                                    2, mainLabelName2 + "|" + log_id);
                        }

                        String mLinkName = mainLabelName2;
                        if (null != config.getLinkTitles() && config.getLinkTitles().length > 1) {
                            mLinkName = config.getLinkTitles()[1];
                        }
                        Intent intent =
                                new Intent(context, CTCCPrivacyProtocolActivity.class);
                        intent.putExtra("url", mainLabelURL2);
                        intent.putExtra("title", mLinkName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("ExceptionFenroNiaTask",
                                "clickableSpan3 Exception_e=", e);
                    }


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (config != null && config.isUnderlined()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(keywordColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Span for the third extra link, which reports index 3. Its title override needs at
            // least three link titles and uses the element at position 2.
            ClickableSpan clickableSpan4 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (null != AuthCallbacks.sHelper) {
                            AuthCallbacks.sHelper.report(3,
                                    "" + mainLabelName3,
                                    log_id);
                        }

                        if (null != AuthCallbacks.sConfigInfo) {
                            AuthCallbacks.sConfigInfo.reportDetail(
                                    1,
                                    3, mainLabelName3 + "|" + log_id);
                        }
                        String mLinkName = mainLabelName3;
                        if (null != config.getLinkTitles() && config.getLinkTitles().length > 2) {
                            mLinkName = config.getLinkTitles()[2];
                        }
                        Intent intent =
                                new Intent(context, CTCCPrivacyProtocolActivity.class);
                        intent.putExtra("url", mainLabelURL3);
                        intent.putExtra("title", mLinkName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("ExceptionFenroNiaTask",
                                "clickableSpan4 Exception_e=", e);
                    }


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    try {
                        if (config != null && config.isUnderlined()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(keywordColor);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // This placement must follow the same bracketless and links-first branches used to
            // build fullText, because the offsets and search order depend on which layout was
            // produced.
            if (!config.isBracketless()) {
                if (config.isLinksFirst()){
                    // In links-first order, each search starts where the previous match ended, so
                    // the main name is searched for last, after whichever extra link was found
                    // last.
                    if (firstLinkText != null && firstLinkText.length() != 0) {
                        // With brackets, the name starts one character after its 《, so one is
                        // subtracted to include the opening bracket, and the range length is the
                        // name plus 2 to include 》. For example, in "同意《条款》…" the name 条款 is found
                        // at 3, so the span runs from 2 to 2+2+2=6 and covers 《条款》.
                        int firstIndex = fullText.indexOf(mainLabelName1) - 1;
                        spannableText.setSpan(clickableSpan2, firstIndex,
                                firstIndex + mainLabelName1.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (secondLinkText != null && secondLinkText.length() > 0) {
                            // Starting the search after the first name stops a second name that
                            // also occurs inside an earlier name from matching at the earlier
                            // spot.
                            int secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length()) - 1;
                            spannableText.setSpan(clickableSpan3, secondIndex,
                                    secondIndex + mainLabelName2.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (thirdLinkText != null && thirdLinkText.length() > 0) {
                                int thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length()) - 1;
                                spannableText.setSpan(clickableSpan4, thirdIndex,
                                        thirdIndex + mainLabelName3.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Only reached when all three extra links exist, so the main name
                                // is searched for after the third link.
                                int mainIndex = fullText.indexOf(mainLabelName, thirdIndex + mainLabelName3.length()) - 1;
                                spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int mainIndex = fullText.indexOf(mainLabelName, secondIndex + mainLabelName2.length()) - 1;
                                spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else {

                            int mainIndex = fullText.indexOf(mainLabelName, firstIndex + mainLabelName1.length()) - 1;
                            spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                    } else {
                        // Main-first order: the main name is found first from the start of the
                        // text. The extra links are then each searched for after the previous
                        // match.
                        int mainIndex = fullText.indexOf(mainLabelName) - 1;
                        spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // These stay 0 for an absent link. The next search then starts at 0 plus
                        // the absent name's length instead of after a real match.
                        int firstIndex = 0, secondIndex = 0, thirdIndex = 0;
                        if (firstLinkText != null && firstLinkText.length() > 0) {
                            // The search for the first link starts past the end of the main name,
                            // so a link name that also appears in the agree label or the main name
                            // is not matched there.
                            firstIndex = fullText.indexOf(mainLabelName1, mainIndex + mainLabelName.length()) - 1;
                            spannableText.setSpan(clickableSpan2, firstIndex,
                                    firstIndex + mainLabelName1.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (secondLinkText != null && secondLinkText.length() > 0) {
                            secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length()) - 1;
                            spannableText.setSpan(clickableSpan3, secondIndex,
                                    secondIndex + mainLabelName2.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (thirdLinkText != null && thirdLinkText.length() > 0) {
                            thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length()) - 1;
                            spannableText.setSpan(clickableSpan4, thirdIndex,
                                    thirdIndex + mainLabelName3.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    // Bracketed, main-first placement; it does the same as the links-absent branch
                    // above, because in this order the main name always comes first.
                    int mainIndex = fullText.indexOf(mainLabelName) - 1;
                    spannableText.setSpan(clickableSpan1, mainIndex,
                            mainIndex + mainLabelName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int firstIndex = 0, secondIndex = 0, thirdIndex = 0;

                    if (firstLinkText != null && firstLinkText.length() > 0) {
                        firstIndex = fullText.indexOf(mainLabelName1, mainIndex + mainLabelName.length()) - 1;
                        spannableText.setSpan(clickableSpan2, firstIndex,
                                firstIndex + mainLabelName1.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (secondLinkText != null && secondLinkText.length() > 0) {
                        secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length()) - 1;
                        spannableText.setSpan(clickableSpan3, secondIndex,
                                secondIndex + mainLabelName2.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (thirdLinkText != null && thirdLinkText.length() > 0) {
                        thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length()) - 1;
                        spannableText.setSpan(clickableSpan4, thirdIndex,
                                thirdIndex + mainLabelName3.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                // Bracketless branches mirror the ones above, but without the -1 and +2 bracket
                // adjustments, so each span covers exactly the name.
                if (config.isLinksFirst()){
                    if (firstLinkText != null && firstLinkText.length() != 0) {
                        // With no brackets, indexOf points straight at the name's first character,
                        // and the span ends at index plus name length.
                        int firstIndex = fullText.indexOf(mainLabelName1);
                        spannableText.setSpan(clickableSpan2, firstIndex, firstIndex + mainLabelName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (secondLinkText != null && secondLinkText.length() > 0) {
                            int secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length());
                            spannableText.setSpan(clickableSpan3, secondIndex, secondIndex + mainLabelName2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (thirdLinkText != null && thirdLinkText.length() > 0) {
                                int thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length());
                                spannableText.setSpan(clickableSpan4, thirdIndex, thirdIndex + mainLabelName3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int mainIndex = fullText.indexOf(mainLabelName, thirdIndex + mainLabelName3.length());
                                spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int mainIndex = fullText.indexOf(mainLabelName, secondIndex + mainLabelName2.length());
                                spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            int mainIndex = fullText.indexOf(mainLabelName, firstIndex + mainLabelName1.length());
                            spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Links-first with no extra links: the sentence holds only the main name,
                        // so it is found from the start and the loops below attach nothing.
                        int mainIndex = fullText.indexOf(mainLabelName);
                        spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int firstIndex = 0, secondIndex = 0, thirdIndex = 0;
                        if (firstLinkText != null && firstLinkText.length() > 0) {
                            firstIndex = fullText.indexOf(mainLabelName1, mainIndex + mainLabelName.length());
                            spannableText.setSpan(clickableSpan2, firstIndex, firstIndex + mainLabelName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (secondLinkText != null && secondLinkText.length() > 0) {
                            secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length());
                            spannableText.setSpan(clickableSpan3, secondIndex, secondIndex + mainLabelName2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (thirdLinkText != null && thirdLinkText.length() > 0) {
                            thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length());
                            spannableText.setSpan(clickableSpan4, thirdIndex, thirdIndex + mainLabelName3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    // Bracketless, main-first placement: the main name is found first, then each
                    // present link is found in turn after it.
                    int mainIndex = fullText.indexOf(mainLabelName);
                    spannableText.setSpan(clickableSpan1, mainIndex, mainIndex + mainLabelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int firstIndex = 0, secondIndex = 0, thirdIndex = 0;
                    if (firstLinkText != null && firstLinkText.length() > 0) {
                        firstIndex = fullText.indexOf(mainLabelName1, mainIndex + mainLabelName.length());
                        spannableText.setSpan(clickableSpan2, firstIndex, firstIndex + mainLabelName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (secondLinkText != null && secondLinkText.length() > 0) {
                        secondIndex = fullText.indexOf(mainLabelName2, firstIndex + mainLabelName1.length());
                        spannableText.setSpan(clickableSpan3, secondIndex, secondIndex + mainLabelName2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (thirdLinkText != null && thirdLinkText.length() > 0) {
                        thirdIndex = fullText.indexOf(mainLabelName3, secondIndex + mainLabelName2.length());
                        spannableText.setSpan(clickableSpan4, thirdIndex, thirdIndex + mainLabelName3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Layout is applied before the label is styled. Note that the three point values are
            // passed as applyLayout's top, bottom and left, in that order.
            applyLayout(context,layout, dp_point_x, dp_point_y_1,dp_point_y_2, config);

            // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod;
            // without it the links are drawn but never react.
            label.setMovementMethod(LinkMovementMethod.getInstance());
            label.setTextColor(textColor);
            // A transparent highlight stops the pressed link from showing a coloured background
            // block.
            label.setHighlightColor(Color.TRANSPARENT);
            // Only the gravity of the text inside the label changes here; where the label itself
            // sits was decided by applyLayout.
            if (config.isLeftAligned()) {
                label.setGravity(Gravity.LEFT);
            } else {
                label.setGravity(Gravity.CENTER);
            }

            // The text is set last, after the movement method, colours and gravity are in place.
            label.setText(spannableText);
        } catch (Exception e) {
           // Any failure, including a name missing from fullText, ends here after printing the
           // stack trace, so the label keeps its earlier text.
           e.printStackTrace();

        }finally {
            // Empties the shared builder's text and spans after the label has been given the text.
            spannableText.clear();
            spannableText.clearSpans();
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文信息
     * @param dpValue 待转值
     * @return int dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        // density is the display's pixels-per-dp factor, for example 2.0 on a screen with twice
        // the baseline density.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * -1 is the "not set" marker for topMargin and leftMargin; the four branches below are chosen
     * by whether each of these two is set. bottomMargin is used only when top is unset, and config
     * may be null, in which case centering and custom width are skipped.
     */
    public static void applyLayout(Context context,View layout, float topMargin, float bottomMargin,
                                    float leftMargin, StatusBarConfig config) {
        // The view must already have layout params, because they are read and copied rather than
        // created from nothing.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Copying into MarginLayoutParams keeps the width and height set just above so that
        // margins can be added to them.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        int real_top = dp2px(context, topMargin);
        int real_bottom = dp2px(context, bottomMargin);
        int real_left = dp2px(context, leftMargin);
        // When top is unset, the view is positioned from the bottom using the converted bottom
        // margin. When top is set, the bottom margin stays 0.
        if(leftMargin==-1&&topMargin==-1){
            marginLayoutParams.setMargins(0, 0, 0, real_bottom);
        }else if(leftMargin!=-1&&topMargin==-1){
            marginLayoutParams.setMargins(real_left, 0, 0, real_bottom);
        }else if(leftMargin==-1&&topMargin!=-1){
            marginLayoutParams.setMargins(0, real_top, 0, 0);
        }else if(leftMargin!=-1&&topMargin!=-1){
            marginLayoutParams.setMargins(real_left, real_top, 0, 0);
        }
        // The RelativeLayout params are built from the margin params, which carries the top and
        // bottom margins over; the left and right margins are overwritten in each branch below.
        RelativeLayout.LayoutParams marginLayoutParams_1 = new RelativeLayout.LayoutParams(marginLayoutParams);
        // With neither top nor left set, fixed margins of 40 dp on the left and 60 dp on the right
        // are used, and the view is pinned to the parent's bottom and centred horizontally.
        if (leftMargin == -1 && topMargin == -1) {
            //如果上下左右都不设置
            marginLayoutParams_1.leftMargin = UiUtils.dpToPx(context, 40f);
            marginLayoutParams_1.rightMargin = UiUtils.dpToPx(context, 60f);
            marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            marginLayoutParams_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (leftMargin != -1 && topMargin == -1) {
            // When left is set, the same value is used for both the left and right margins,
            // keeping the inset symmetric.
            marginLayoutParams_1.leftMargin = UiUtils.dpToPx(context, leftMargin);
            marginLayoutParams_1.rightMargin = UiUtils.dpToPx(context, leftMargin);
            marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            //如果设置居中
            if (config!=null&&config.isCentered()) {
                marginLayoutParams_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (leftMargin == -1 && topMargin != -1) {
            // Top is set but left is not: the fixed 40/60 dp side margins are used, and the view
            // is pinned to the parent's top with the top margin carried over from the copied
            // params.
            marginLayoutParams_1.leftMargin = UiUtils.dpToPx(context, 40f);
            marginLayoutParams_1.rightMargin = UiUtils.dpToPx(context, 60f);
            marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            marginLayoutParams_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (leftMargin != -1 && topMargin != -1){
            // Both are set: symmetric side margins from leftMargin and the top-aligned position.
            // Horizontal placement follows config's centered flag and otherwise falls back to the
            // parent's left edge.
            marginLayoutParams_1.leftMargin = UiUtils.dpToPx(context, leftMargin);
            marginLayoutParams_1.rightMargin = UiUtils.dpToPx(context, leftMargin);
            marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            //如果设置居中
            if (config!=null&&config.isCentered()) {
                marginLayoutParams_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                marginLayoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }

        //判断是否需要自定义宽度
        if (config!=null&&config.getWidthDp() != -1) {
            //如果不等于-1，则自定义宽度
            marginLayoutParams_1.width = UiUtils.dpToPx(context, config.getWidthDp());
        }
        // Replaces the view's params entirely, so only the rules and margins set above remain in
        // effect. This assumes the parent is a RelativeLayout, because the params are
        // RelativeLayout.LayoutParams.
        layout.setLayoutParams(marginLayoutParams_1);
    }
}
