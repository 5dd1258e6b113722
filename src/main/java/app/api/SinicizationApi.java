/*
 * Names the endpoints for localization translation and for submitting feedback on it.
 */
package app.api;

public class SinicizationApi {

    // 本地化翻译
    public static final String SINICIZATION_TRANSLATE = "account/sinicization/translate";
    // 提交本地化反馈
    public static final String SINICIZATION_FEEDBACK_SUBMIT = "sinicization/feedback/submit";
}
