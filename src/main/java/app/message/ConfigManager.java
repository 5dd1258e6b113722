/*
 * Holds the app's remote configuration as one shared BaseConfigBean and exposes each setting
 * through a getter. getBaseConfig() builds that bean lazily under a lock from the JSON saved in
 * preferences. The constructor, through ThreadPoolManager, first forces that load, then fetches
 * fresh data, merges it in, saves the merged bean back and passes two refresh counts to
 * RequestTimeTracker. Most getters read the shared bean at call time, so their values change once
 * the fetch completes. The lower block maps caller-facing names onto the getters above, with
 * several names sharing one setting.
 */
package app.message;

import android.net.Uri;
import android.text.TextUtils;

import app.pay.huawei.UserManager;
import app.core.presenter.base.BaseDataPresenter;
import app.core.net.api.data.ConfigResponseHandler;
import app.net.request.callback.CallbackDispatcher;
import app.view.ripple.JsonUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.data.InitData;
import cn.jaldenex.bean.game.DetailReportTypeBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.BaseConfigBean;
import cn.jaldenex.bean.settings.FilterChannelBean;
import cn.jaldenex.lib.application.LibApplication;

import ad.mediation.AdConfigManager;
import ad.mediation.RemoteConfig;
import app.config.ProcessNameUtils;
import app.util.BaseUtils;
import app.util.NetworkUtils;
import app.util.ThreadPoolManager;

import java.text.MessageFormat;
import java.util.List;

/**
 * 配置信息工具类
 */

public class ConfigManager extends BaseUtils {

    /**
     * Preference key for the merged config as JSON; read by getBaseConfig on first load and
     * rewritten after every successful fetch.
     */
    public static final String CONFIG_KEY = "config";

    public static final String QQ_PREF_KEY = "qq";
    /**
     * Shared by the getters and the background fetch; it is created only inside getBaseConfig, so
     * reading the field directly can see null before the first load.
     */
    public BaseConfigBean baseConfig = null;
    /**
     * Parsed lazily from filterChannelButtonJson by getFilterChannel and then kept, so later
     * config updates do not re-parse it.
     */
    public FilterChannelBean filterChannelBean;

    public ConfigManager() {
        // Handed to ThreadPoolManager's cached executor, so the constructor does not wait for the
        // fetch; early readers see only the saved copy.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Loads the saved config first so the merge below updates an existing bean rather
                // than a null field.
                getBaseConfig();
                //获取配置
                ConfigResponseHandler handler = new ConfigResponseHandler();
                handler.attach(BaseUtils.getAppContext().getContext());
                handler.setListener(new CallbackDispatcher<InitData>() {
                    @Override
                    public void onSuccess(EntityResponseBean<InitData> responseBean) {
                        super.onSuccess(responseBean);
                        // Only a response whose payload BaseDataPresenter.hasAnyData accepts is
                        // merged; otherwise the saved config stays as it is.
                        if (responseBean.data != null && BaseDataPresenter.hasAnyData(responseBean.data.mConfigResponseBean)) {
                            // update() merges into the existing bean in place, so a bean already
                            // returned by getBaseConfig sees the new values.
                            baseConfig.update(responseBean.data.mConfigResponseBean.data);
                            // Saved after the merge so the next process start loads the refreshed
                            // values.
                            preferences.edit().putString(CONFIG_KEY, JsonUtils.getParser().toJson(baseConfig, getClass())).apply();
                            RequestTimeTracker.getInstance().setHomeRecommendCount(baseConfig.homeRecommendTime);
                            RequestTimeTracker.getInstance().setNewGameCount(baseConfig.newGameUpdateTime);
                        }
                    }
                });
                handler.execute();
            }
        });
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager; the
     * first call also starts the background fetch.
     */
    public static volatile ConfigManager instance;

    public static ConfigManager getInstance() {
        if (null == instance) {
            synchronized (ConfigManager.class) {
                if (null == instance) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isChannelVersionPublishing() {
        // Like most getters here, reads through getBaseConfig, which creates and loads the bean on
        // first use.
        return getBaseConfig().channel_version_isPublishing;
    }

    public boolean isIgnoreKey() {
        return getBaseConfig().ignoreKey;
    }

    public boolean isFeatureOff() {
        return false;
    }

    public String getDefaultValue() {
        return "";
    }

    public String getArchiveShareContent(String url) {
        // MessageFormat puts url into the {0} slot of the configured pattern, e.g. pattern "Play
        // {0}" with url "x" gives "Play x"; single quotes in the pattern act as quoting
        // characters.
        return MessageFormat.format(getBaseConfig().archiveShareApi, url);
    }

    public String getFreeSpeedShareContent() {
        return getBaseConfig().mFreeSpeedShareContent;
    }

    public String getFreeSpeedShareTitle() {
        return getBaseConfig().mFreeSpeedShareTitle;
    }

    public String getFreeSpeedShareGameIcon() {
        return getBaseConfig().mFreeSpeedShareGameIcon;
    }

    public String getFreeSpeedShareUrl(String derivation) {
        // Plain concatenation: a base of "a/" and derivation "b" gives "a/b".
        return getBaseConfig().mFreeSpeedShareUrl + derivation;
    }

    public String getEditorRecommendShareContent(String url) {
        return MessageFormat.format(getBaseConfig().editorRecommendShareApi, url);
    }

    public String getGameShareContent(String url) {
        return MessageFormat.format(getBaseConfig().gameShareApi, url);
    }

    public String getBalawuContent() {
        return getBaseConfig().mBalawuContent;
    }

    public String getBalawuUrl() {
        return getBaseConfig().mBalawuUrl;
    }

    public String getBalawuTitle() {
        return getBaseConfig().mBalawuTitle;
    }

    public String getUserScoreFreeUrl() {
        return getBaseConfig().getUserScoreFreeUrl();
    }

    public String getSpeedTimePageUrl() {
        return getBaseConfig().speedTimePageUrl;
    }

    public int getSpeedTimeRemainingTipWatchVideo() {
        return getBaseConfig().speedTimeRemainingTipWatchVideo;
    }

    public String getActivityUrl() {
        return getBaseConfig().activityUrl;
    }

    public String getActivityUrl107() {
        return getBaseConfig().activityUrl107;
    }

    public String getHotWord() {
        String hotWord = getBaseConfig().hotWord;
        // Falls back to a bundled string resource when the configured hot word is null or empty.
        if (getBaseConfig() != null && TextUtils.isEmpty(getBaseConfig().hotWord)) {
            hotWord = BoxApplication.instance.getResources().getString(R.string.e6);
        }
        return hotWord;
    }

    public String getFaqUrl() {
        return getBaseConfig() != null ? getBaseConfig().faqUrl : "";
    }

    public String getGameChargeUrl() {
        return getBaseConfig() != null ? getBaseConfig().gameChargeUrl : "";
    }

    public int getAccountTag() {
        // 0 is returned when no config is available.
        return getBaseConfig() == null ? 0 : getBaseConfig().accountTag;
    }

    public String getAccountBuy() {
        // A null value is mapped to an empty string so callers can use the result directly.
        return getBaseConfig() != null && getBaseConfig().accountBuy != null ? getBaseConfig().accountBuy : "";
    }

    public boolean hasAccountBuy() {
        return getBaseConfig() != null && !TextUtils.isEmpty(getBaseConfig().accountBuy);
    }

    public boolean isShowUserScore() {
        return getBaseConfig().showUserScore;
    }

    public boolean isShareDetailOn() {
        return getBaseConfig().shareDetailSwitch;
    }

    public boolean isShowAssistPlugTab() {
        return getBaseConfig().isShowAssistPlugTab;
    }

    public boolean isShowPrivacyPolicyOn() {
        return getBaseConfig().showPrivacyPolicySwitch;
    }

    public boolean isDownPageShowAdOn() {
        return getBaseConfig().downPageShowAdSwitch;
    }

    public boolean isShowLittleGameCenterOn() {
        return getBaseConfig().showLittleGameCenterSwitch;
    }

    public boolean isShowGameHelpChargeOn() {
        return getBaseConfig().showGameHelpChargeSwitch;
    }

    public boolean isShowGoogleFrameOn() {
        return getBaseConfig().showGoogleFrameSwitch;
    }

    public boolean isShowMakeMoney() {
        return getBaseConfig().showMakeMoney;
    }

    public boolean isFreeSinicizationDistinguishOn() {
        return getBaseConfig().freeSinicizationDistinguishTypeSwitch;
    }

    public boolean isShowGoogleAccountOn() {
        return getBaseConfig().showGoogleAccountSwitch;
    }

    public String getSwitchSpeedLeadingWords() {
        return getBaseConfig().switchSpeedLeadingWords;
    }

    public boolean isDualChannelAccelerationOn() {
        return getBaseConfig().dualChannelAccelerationControlSwitch;
    }

    /**
     * 游戏更新频道控制
     */
    public boolean isChannelGameUpdateOn() {
        return getBaseConfig().channelGameUpdateSwitch;
    }

    public boolean isShowQqGroup() {
        return getBaseConfig().showQQGroup;
    }

    /**
     * QQ群的Key
     */
    public String getQqGroupKey() {
        return getBaseConfig().qqGroupKey;
    }

    public String getQqGroup() {
        return getBaseConfig().qqGroup;
    }

    public String getWapQqGroup() {
        return getBaseConfig().wapQQGroup;
    }

    public String getWapWxGroup() {
        return getBaseConfig().wapWXGroup;
    }

    public String getWapUrl() {
        return getBaseConfig().wapUrl;
    }

    /**
     * wap地址，用户登录且有code时附加code参数
     */
    public String getWapUrlWithCode() {
        String url = getWapUrl();
        // An empty configured address falls back to a built-in default.
        if (TextUtils.isEmpty(url)) {
            url = "http://m.gamebox.example/";
        }
        // The code is added only for a logged-in user with a non-empty invite code; Uri.Builder
        // encodes it and keeps any existing query, so code "ab" adds code=ab to the query.
        if (UserManager.getInstance().isLogin()) {
            String code = UserManager.getInstance().getInviteCode();
            if (!TextUtils.isEmpty(code)) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("code", code);
                url = builder.build().toString();
            }
        }
        return url;
    }

    public String getAttentionWxQr() {
        return getBaseConfig().attentionWxQr;
    }

    public boolean isShowWxPublic() {
        return getBaseConfig().showWXPublic;
    }

    public List<DetailReportTypeBean> getCommentReportTypeBeans() {
        return getBaseConfig().commentReportTypeBeans;
    }

    public BaseConfigBean getBaseConfig() {
        // Locks on this manager so that concurrent first callers create and load a single bean.
        synchronized (this) {
            if (baseConfig == null) {
                // The bean is created before parsing, so when nothing is saved or the saved text
                // yields no bean, callers still get the bean's defaults.
                baseConfig = new BaseConfigBean();

                BaseConfigBean config = JsonUtils.getParser().parseObject(preferences.getString(CONFIG_KEY, ""), BaseConfigBean.class);
                if (config != null) {
                    baseConfig.update(config);
                }
            }

            return baseConfig;
        }
    }

    public FilterChannelBean getFilterChannel() {
        // Parsed only while nothing is cached and the JSON text is non-empty; an empty text leaves
        // the result null.
        if (filterChannelBean == null && !TextUtils.isEmpty(getBaseConfig().filterChannelButtonJson)) {
            filterChannelBean = JsonUtils.getParser().parseObject(getBaseConfig().filterChannelButtonJson, FilterChannelBean.class);
        }
        return filterChannelBean;
    }

    /**
     * 上传信息到后台的地址
     */
    public String getUploadDomain() {
        return getBaseConfig().uploadDomain;
    }

    public String getSinicizationPageLink() {
        return getBaseConfig().sinicizationPageLink;
    }

    public boolean isSinicizationOcrOn() {
        return getBaseConfig().sinicizationOcrSwitch;
    }

    /**
     * 渠道跳转相关
     */
    public String getWandoujiaPkg() {
        return getBaseConfig().wandoujiaPkg;
    }

    public String getWandoujiaScheme() {
        return getBaseConfig().wandoujiaScheme;
    }

    public String getWandoujiaCc2() {
        return getBaseConfig().wandoujiaCC2;
    }

    public int getWandoujiaEvent() {
        return getBaseConfig().wandoujiaEvent;
    }

    /**
     * 是否开屏广告
     */
    public boolean isTikTokOpenScreenAdOn(){
        // Only the value 1 turns the option on; a missing tikTokAdConf or any other value reads as
        // off.
        if(getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.openScreenAd == 1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 是否跳过开屏广告：VIP用户返回false，否则按tiktok开关判断
     */
    public boolean isTikTokSkipAdShow(){
        // VIP users never get the skip option, whatever the config says.
        if(UserManager.getInstance().isVipNow()){
            return false;
        }
        if(getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.isSkipAdShow == 1){
            return true;
        }
        return false;
    }

    /**
     * 是否展示新版vip界面
     */
    public boolean isTikTokVipShowNew(){
        if(getBaseConfig().tikTokAdConf != null && getBaseConfig().tikTokAdConf.isVipShowNew == 1){
            return true;
        }
        return false;
    }

    public boolean isOneClickLoginOn() {
        return getBaseConfig().oneClickLoginSwitch;
    }

    public String getAccountServicePrivacyUrl() {
        // Picks the agreement address for the SIM carrier; any other carrier type yields an empty
        // string.
        NetworkUtils.CarrierType carrierType = NetworkUtils.getInstance().getCarrierType();
        if (NetworkUtils.CarrierType.Mobile == carrierType) {
            return getBaseConfig().mobileAccountServicePrivacyAgreement;
        } else if (NetworkUtils.CarrierType.Unicom == carrierType) {
            return getBaseConfig().unicomUnifiedServiceAuthClause;
        } else if (NetworkUtils.CarrierType.Telecom == carrierType) {
            return getBaseConfig().tianyiAccountServicePrivacyAgreement;
        }
        return "";
    }

    /**
     * 详情页广告位，详情页广告样式
     */
    public boolean isSpeedPageInfoAdSpaceOn(){
        return getBaseConfig().speedPageInfoAdSpaceSwitch;
    }
    public boolean isSpeedPageAdStyleButtonOn(){
        return getBaseConfig().speedPageAdStyleButtonSwitch;
    }

    /**
     * 是否打开广告配置
     */
    public boolean isAdConfigEnabled(){
        return AdConfigManager.getInstance().isAdEnabled();
    }

    public boolean isTelnetOn(){
        // Only the value 1 counts as on.
        if(getBaseConfig().telnetOn == 1){
            return true;
        }else{
            return false;
        }
    }

    public boolean isAdHotAreaSecondPopOn(){
        return getBaseConfig().adHotAreaAndSecondPopWindowConfigSwitch;
    }

    /**
     * 是否让搜索结果界面有广告渲染
     */
    public boolean isSearchResultRenderAdOn(){
        return getBaseConfig().searchResultInfoRenderAdSwitch;
    }

    /**
     * 第三方登录是否需要绑定手机号
     */
    public boolean isThirdLoginBindPhoneOn()
    {
        return getBaseConfig().thirdLoginBindPhoneNumber;
    }

    /**
     * 优惠券功能开关
     */
    public boolean isCouponFunctionOn(){
        return getBaseConfig().couponFunctionSwitch;
    }

    public boolean isHuaweiChannelPaymentOn(){
        // Short-circuits: the config switch is read only in the main process and when isHuawei()
        // is true.
        return BoxApplication.instance.mainProcess && BoxApplication.instance.isHuawei() && getBaseConfig().huaweiChannelPaymentSwitch;
    }

    public boolean isPlugInScreenDiffRechargeVipOn(){
        return getBaseConfig().plugInScreenDiffRechargeVipSwitch;
    }

    public boolean isOverseasGamePromptPopOn(){
        return getBaseConfig().overseasGamePromptPopSwitch;
    }

    public boolean isSwitchGameEntranceOn() {
        return getBaseConfig().switchGameEntranceSwitch;
    }

    public boolean isSwitchGameRealNameAuthOn(){
        return getBaseConfig().switchGameRealNameAuthSwitch;
    }

    public boolean isMemberExpiringWithin(int days) {
        // Inclusive bound: with memberExpireDays 7, days 7 gives true and days 8 gives false.
        return days <= getBaseConfig().memberExpireDays;
    }

    // 以下为调用方使用的名称，读取上面已保存的配置

    public int getAccountBuyBadgeType() {
        return getAccountTag();
    }

    public String getAccountBuyUrl() {
        return getAccountBuy();
    }

    public boolean isAccountBuyEnabled() {
        return hasAccountBuy();
    }

    public boolean isShowBuyMenuOn() {
        return hasAccountBuy();
    }

    public boolean isAdEnabled() {
        return isAdConfigEnabled();
    }

    public boolean isAdSkippable() {
        // isAdSkippable, isSkipEnabled and isSkipVisible all return the same isTikTokSkipAdShow
        // result, so they cannot differ.
        return isTikTokSkipAdShow();
    }

    public boolean isSkipEnabled() {
        return isTikTokSkipAdShow();
    }

    public boolean isSkipVisible() {
        return isTikTokSkipAdShow();
    }

    public boolean isNonVipAdAllowed() {
        return isTikTokOpenScreenAdOn();
    }

    /**
     * 开屏广告位id，没有广告配置时为空
     */
    public String getAdSlotId() {
        // Reads the ad manager's remote data directly; without that data the slot id is an empty
        // string.
        RemoteConfig config = AdConfigManager.getInstance().data;
        return config == null ? "" : config.getGomoreConfig().splashAdId;
    }

    public boolean isSplashAdOn() {
        return isTikTokOpenScreenAdOn();
    }

    public boolean isSplashVipCheckEnabled() {
        // isSplashVipCheckEnabled, isAlternateDetail and isNewLayoutOn all follow the single
        // isVipShowNew flag.
        return isTikTokVipShowNew();
    }

    public boolean isAlternateDetail() {
        return isTikTokVipShowNew();
    }

    public boolean isNewLayoutOn() {
        return isTikTokVipShowNew();
    }

    public boolean isNativeAdTypeOneOn() {
        return isSpeedPageInfoAdSpaceOn();
    }

    public boolean isNativeAdTypeTwoOn() {
        return isAdHotAreaSecondPopOn();
    }

    public boolean isNativeAdContainerOn() {
        return isSpeedPageAdStyleButtonOn();
    }

    public boolean isSelfRenderShowOn() {
        return isAdConfigEnabled();
    }

    public boolean isSelfRenderInfoOn() {
        return isSearchResultRenderAdOn();
    }

    /**
     * 防沉迷提示的剩余分钟数
     */
    public int getAntiAddictionMinutes() {
        return getSpeedTimeRemainingTipWatchVideo();
    }

    /**
     * 翻译次数页面，为空时使用默认地址
     */
    public String getCachedUrl() {
        return getSinicizationPageLink();
    }

    /**
     * 会员中心页面，为空时使用默认地址
     */
    public String getConfiguredUrl() {
        return getSpeedTimePageUrl();
    }

    public boolean isSpeedMenuEnabled() {
        return isSwitchGameEntranceOn();
    }

    public String getCurrentPackage() {
        return getSwitchSpeedLeadingWords();
    }

    public String getTargetPackage() {
        return getWandoujiaPkg();
    }

    public String getTargetUri() {
        return getWandoujiaScheme();
    }

    public int getEventValue() {
        return getWandoujiaEvent();
    }

    public String getFromValue() {
        return getWandoujiaCc2();
    }

    public String getGameProxyUrl() {
        // getGameProxyUrl and getRechargeUrl return the same game charge address.
        return getGameChargeUrl();
    }

    public String getRechargeUrl() {
        return getGameChargeUrl();
    }

    public boolean isGameProxyEnabled() {
        return isShowGameHelpChargeOn();
    }

    public String getGameShareUrl(String gameId) {
        // gameId fills the {0} slot of the game share pattern.
        return getGameShareContent(gameId);
    }

    public String getShareUrlById(String gameId) {
        return getGameShareContent(gameId);
    }

    public String getShareTitle() {
        return getBalawuTitle();
    }

    public String getShareDescription() {
        return getBalawuContent();
    }

    public String getShareUrl() {
        return getBalawuUrl();
    }

    public boolean isShareDetailEnabled() {
        return isShareDetailOn();
    }

    public boolean isTranslateEnabled() {
        return isShareDetailOn();
    }

    public String getQrCodeUrl() {
        return getAttentionWxQr();
    }

    public boolean hasRealNameAuth() {
        // hasRealNameAuth and isSplitEnabled both follow the privacy policy switch.
        return isShowPrivacyPolicyOn();
    }

    public boolean isSplitEnabled() {
        return isShowPrivacyPolicyOn();
    }

    public boolean isRealNameAuth() {
        return isSwitchGameRealNameAuthOn();
    }

    /**
     * 双通道加速
     */
    public boolean isChannelSwitchOn() {
        return isDualChannelAccelerationOn();
    }

    /**
     * Switch games are listed only while their entrance is on.
     */
    public boolean isFakeSpeedOn() {
        return isSwitchGameEntranceOn();
    }

    public boolean isGooglePluginEnabled() {
        return isShowGoogleFrameOn();
    }

    public boolean isOfficialGroupShow() {
        return isShowQqGroup();
    }

    public boolean isOfficialAccountShow() {
        return isShowWxPublic();
    }

    public boolean isOneKeyLoginEnabled() {
        return isOneClickLoginOn();
    }

    public boolean isOverseaDownloadOn() {
        return isOverseasGamePromptPopOn();
    }

    public boolean isPhoneBindEnabled() {
        return isThirdLoginBindPhoneOn();
    }

    public boolean isPlugEnabled() {
        return isShowAssistPlugTab();
    }

    public boolean isNoTelnet() {
        // Inverse of isTelnetOn: true for any telnetOn value other than 1.
        return !isTelnetOn();
    }

    public boolean shouldShowVipTip(int days) {
        return isMemberExpiringWithin(days);
    }

    @Override
    public String getPrefsName() {
        // Preference file name this manager reports to BaseUtils.
        return "ConfigUtils";
    }

    public String getQqPrefString() {
        // Returns the value saved under QQ_PREF_KEY, or a bundled string resource when none is
        // saved.
        return preferences.getString(QQ_PREF_KEY, appContext.getResources().getString(R.string.Hk));
    }
}
