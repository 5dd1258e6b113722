/*
 * Holds the app credentials and one placement id per ad slot, each mapped to a JSON key by a
 * fastjson annotation so the object can be read from or written to JSON. createDefault fills every
 * field at once. The hot-prefixed fields cover the same slot kinds as the plain ones, for the hot
 * start placements that AdContainer and AdDisplay choose through isHot.
 */
package ad.mediation;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告位配置
 */
public class AdConfig {

    /**
     * 应用Id
     */
    @JSONField(name = "appId")
    public String appId;

    /**
     * 应用密钥
     */
    @JSONField(name = "appKey")
    public String appKey;

    /**
     * 启动页广告id
     */
    @JSONField(name = "adSplashId")
    public String splashAdId;

    /**
     * 视频广告id
     */
    @JSONField(name = "adVideoId")
    public String videoAdId;

    /**
     * 信息流广告id
     */
    @JSONField(name = "adInformationId")
    public String informationAdId;

    /**
     * The JSON keys differ from the field names, for example adBannerId for bannerAdId, so a field
     * can be renamed freely but changing a key string changes what gets parsed.
     */
    @JSONField(name = "adBannerId")
    public String bannerAdId;

    @JSONField(name = "adHotSplashId")
    public String hotSplashAdId;
    @JSONField(name = "adHotVideoId")
    public String hotVideoAdId;
    @JSONField(name = "adHotInformationId")
    public String hotInformationAdId;
    @JSONField(name = "adHotBannerId")
    public String hotBannerAdId;

    @JSONField(name = "adLocalizationVideoId")
    public String localizationVideoAdId;

    @JSONField(name = "adInterstitialId")
    public String interstitialAdId;
    @JSONField(name = "adInformationIdInSpeedDetail")
    public String speedDetailInformationAdId;

    @JSONField(name = "adInformationSelfRenderId")
    public String selfRenderInformationAdId;


    /**
     * Builds a new instance on every call, so a caller may change the result without affecting
     * other callers.
     */
    public static AdConfig createDefault() {

        AdConfig config = new AdConfig();
        config.appId = "YOUR_APP_ID";
        config.appKey = "YOUR_APP_KEY";


        config.splashAdId = "YOUR_SPLASH_PLACEMENT_ID";
        config.videoAdId = "YOUR_VIDEO_PLACEMENT_ID";
        config.informationAdId = "YOUR_NATIVE_PLACEMENT_ID";
        config.bannerAdId = "YOUR_BANNER_PLACEMENT_ID";

        // Several slots share one id string here: hot splash matches splash, hot information and
        // speed-detail information match information, and localization video matches hot video.
        config.hotSplashAdId = "YOUR_SPLASH_PLACEMENT_ID";
        config.hotVideoAdId = "YOUR_HOT_VIDEO_PLACEMENT_ID";
        config.hotInformationAdId = "YOUR_NATIVE_PLACEMENT_ID";
        config.hotBannerAdId = "";
        config.localizationVideoAdId = "YOUR_HOT_VIDEO_PLACEMENT_ID";

        config.interstitialAdId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        config.speedDetailInformationAdId = "YOUR_NATIVE_PLACEMENT_ID";
        config.selfRenderInformationAdId = "YOUR_SELF_RENDER_PLACEMENT_ID";

        return config;
    }
}
