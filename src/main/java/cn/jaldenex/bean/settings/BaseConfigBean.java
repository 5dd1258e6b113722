/*
 * Holds the app's remote settings as public fields that fastjson binds to JSON keys, using either
 * the name in each @JSONField or, without one, the field name itself. Field initializers give most
 * settings a value before any config is read, while fields without one start null or false. update
 * copies another instance's values into this one, one assignment per field. getUserScoreFreeUrl is
 * the one derived value, and it is built on each call from wapUrl, userScoreFreeUrl and the
 * current user token, so it follows later updates.
 */
package cn.jaldenex.bean.settings;

import app.pay.huawei.UserManager;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.DetailReportTypeBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * All settings are plain public fields read and written directly, and getUserScoreFreeUrl and
 * update are the only behavior.
 */
public class BaseConfigBean extends BaseBean {

    /**
     * Share link templates: the {0} placeholder is left in place and nothing in this class fills
     * it, so a caller substitutes an id before using this or the two templates below.
     */
    @JSONField(name = "wap.game.detail")
    public String gameShareApi = "http://m.booster.example/game/detail/{0}";

    @JSONField(name = "wap.topic.detail")
    public String editorRecommendShareApi = "http://m.booster.example/topic/detail/{0}";

    @JSONField(name = "wap.save.record.share")
    public String archiveShareApi = "http://m.booster.example/save/record/share/{0}";

    public String mFreeSpeedShareUrl = "http://m.sharesite.example?id=";

    public String mFreeSpeedShareTitle = "畅玩国内外精品好游戏";

    public String mFreeSpeedShareContent = "免安装谷歌套件，海外游戏一键加速，来畅玩国内外精品好游戏";

    public String mFreeSpeedShareGameIcon = "http://cdn.assets.example/prd/image/783b7363-0cd6-e58a-6730-32870c81467b.png";

    public String mBalawuTitle = "飞跃加速器_一款永久免费的手游加速器";

    public String mBalawuContent = "一键加速全球上万款海外热门游戏,告别手机网络卡顿、延迟、加载慢等问题.海外游戏加速,就上飞跃加速器!";

    public String mBalawuUrl = "http://m.booster.example/shareApp?code=appbox:v1OfYJTU8kE=";

    /**
     * The JSON keys of this flag, showUserScore and attentionWx do not resemble the field names,
     * so trace a server key by its string rather than by the field. attentionWx is also left out
     * of update.
     */
    @JSONField(name = "area.show.soft-a")
    public boolean showMakeMoney = false;

    @JSONField(name = "area.show.soft-recommend")
    public boolean showUserScore = false;

    /**
     * 关注微信
     */
    @JSONField(name = "area.show.google-plug-in")
    public boolean attentionWx = false;

    /**
     * 是否显示QQ群
     */
    @JSONField(name = "qqgroup.show")
    public boolean showQQGroup = false;

    /**
     * 是否显示微信公众号
     */
    @JSONField(name = "wechat.public.show")
    public boolean showWXPublic = false;

    /**
     * Defaults to an empty string rather than null, and update copies an empty value too, so
     * readers check for emptiness before showing it.
     */
    @JSONField(name = "app.search.hotword")
    public String hotWord = "";

    /**
     * update copies wapQQGroup but not wapWXGroup, so the latter changes only when this object
     * itself is deserialized or the field is assigned directly.
     */
    @JSONField(name = "wap.qqgroup")
    public String wapQQGroup = "http://resource.booster.example/h5/htmls/qqgroup.html";

    @JSONField(name = "wap.wxgroup")
    public String wapWXGroup = "http://resource.booster.example/h5/htmls/wechat.html";

    /**
     * 是否忽略秘钥验证
     */
    @JSONField(name = "crack.content.hidden")
    public boolean ignoreKey = false;

    /**
     * 首页热门推荐
     */
    @JSONField(name = "hot.game.recommend.update.time")
    public long homeRecommendTime = 0L;

    /**
     * 新游最后更新时间
     */
    @JSONField(name = "new.game.update.time")
    public long newGameUpdateTime = 0L;

    /**
     * 当前公众号二维码
     */
    @JSONField(name = "wechat.public.account.barcode")
    public String attentionWxQr = "http://cdn.assets.example/app/wechat_barcode20180919.png";

    public String qqGroup = "12345678";

    public String qqGroupKey = "http://cdn.assets.example/app/wechat_barcode20180919.png";

    /**
     * These five fields bind to the five download keys and update copies all five, so they change
     * as a set.
     */
    @JSONField(name = "wandoujia.download.package")
    public String wandoujiaPkg = "com.wandoujia.phoenix2";

    @JSONField(name = "wandoujia.download.url")
    public String wandoujiaUrl = "http://cdn.assets.example/Wandoujia_381444_cc2.apk";

    @JSONField(name = "wandoujia.download.event")
    public int wandoujiaEvent = 1005;

    @JSONField(name = "wandoujia.download.from")
    public String wandoujiaCC2 = "cc2";

    @JSONField(name = "wandoujia.download.data")
    public String wandoujiaScheme = "wdj://uc_helper/";

    /**
     * getUserScoreFreeUrl joins this directly to userScoreFreeUrl, which starts with a slash, so a
     * value ending in a slash gives a doubled slash in that URL.
     */
    @JSONField(name = "domain.wap")
    public String wapUrl = "http://m.booster.example";

    /**
     * isPublishing and channel_version_isPublishing name the same JSON key but start at false and
     * true respectively, and update copies each on its own, so each keeps its own value.
     */
    @JSONField(name = "channel.version.isPublishing")
    public boolean isPublishing = false;

    /**
     * 加速器telnet开关
     * 1: 开启
     * 0：关闭
     * 默认开启
     */
    @JSONField(name = "booster.telnet.switch")
    public int telnetOn = 1;

    @JSONField(name = "channel.version.isPublishing")
    public boolean channel_version_isPublishing = true;

    /**
     * A relative path, not a full URL; read it through getUserScoreFreeUrl, which prefixes wapUrl
     * and appends the platform and token query.
     */
    public String userScoreFreeUrl = "/score/activity";

    /**
     * Non-null on a new instance and bound by its field name; update replaces the reference with
     * the source's, so after an update both beans share one AdConfigBean object.
     */
    public AdConfigBean tikTokAdConf = new AdConfigBean();

    /**
     * This field and the later ones declared without an initializer start as null or false, unlike
     * the string fields above that default to a URL or an empty string, so readers null-check them
     * until a config sets them.
     */
    @JSONField(name = "cdn.uploadUrl")
    public String uploadDomain;

    /**
     * 代充编辑
     */
    @JSONField(name = "google.account.buy")
    public String accountBuy = "";

    /**
     * 外服账号是否显示标签 0：不显示，1+显示
     */
    @JSONField(name = "outAccount.show.tag")
    public int accountTag = 0;

    /**
     * 是否显示谷歌套件入口
     */
    @JSONField(name = "gpm.auxiliary.tool.show")
    public boolean isShowAssistPlugTab = false;

    /**
     * 活动地址
     */
    @JSONField(name = "user.center.url")
    public String activityUrl = "";
    /**
     * 侧滑活动地址
     */
    @JSONField(name = "user.center.url.107")
    public String activityUrl107 = "";
    /**
     * 加速时长单独页地址
     */
    @JSONField(name = "free.speed.time.page.url")
    public String speedTimePageUrl = "";

    /**
     * 汉化页链接
     */
    @JSONField(name = "sinicizationPageLink")
    public String sinicizationPageLink = "";

    /**
     * 游戏充值页
     */
    @JSONField(name = "game.help.charge.url")
    public String gameChargeUrl;

    /**
     * 常见问题页
     */
    @JSONField(name = "faq.h5.url")
    public String faqUrl;

    /**
     * 是否展示谷歌账号借号规则
     */
    @JSONField(name = "showGoogleAccountSwitch")
    public boolean showGoogleAccountSwitch = true;

    /**
     * 是否展示谷歌框架安装入口
     */
    @JSONField(name = "showGoogleFrameSwitch")
    public boolean showGoogleFrameSwitch = true;

    /**
     * 是否展示游戏点卡充值页
     */
    @JSONField(name = "showGameHelpChargeSwitch")
    public boolean showGameHelpChargeSwitch = true;

    /**
     * 是否展示小游戏中心
     */
    @JSONField(name = "showLittleGameCenterSwitch")
    public boolean showLittleGameCenterSwitch = true;

    /**
     * 是否展示隐私政策
     */
    @JSONField(name = "showPrivacyPolicySwitch")
    public boolean showPrivacyPolicySwitch = true;

    /**
     * 是否显示分享子游戏详情
     */
    @JSONField(name = "shareDetailSwitch")
    public boolean shareDetailSwitch = false;

    /**
     * 下载页面广告开关
     */
    @JSONField(name = "downPageShowAdSwitch")
    public boolean downPageShowAdSwitch = true;

    /**
     * 渠道游戏更新开关
     */
    @JSONField(name = "channelGameUpdateSwitch")
    public boolean channelGameUpdateSwitch = false;

    /**
     * 广告热点区&二进弹窗配置
     */
    @JSONField(name = "adHotAreaAndSecondPopWindowConfigSwitch")
    public boolean adHotAreaAndSecondPopWindowConfigSwitch = false;

    /**
     * 插件内广告功能开关v1
     */
    @JSONField(name = "plugInAdvertisingSwitchV1")
    public boolean plugInAdvertisingSwitchV1 = false;

    /**
     * 海外游戏提示弹窗开关
     */
    @JSONField(name = "overseasGamePromptPopSwitch")
    public boolean overseasGamePromptPopSwitch = false;

    /**
     * 分屏插件按分屏充vip开关
     */
    @JSONField(name = "plugInScreenDiffRechargeVipSwitch")
    public boolean plugInScreenDiffRechargeVipSwitch = false;

    /**
     * 加速页信息流广告位开关
     */
    @JSONField(name = "speedPageInfoAdSpaceSwitch")
    public boolean speedPageInfoAdSpaceSwitch = false;

    /**
     * 加速页对应广告样式按钮开关
     */
    @JSONField(name = "speedPageAdStyleButtonSwitch")
    public boolean speedPageAdStyleButtonSwitch = false;

    /**
     * 搜索结果页信息流广告开关
     */
    @JSONField(name = "searchResultInfoRenderAdSwitch")
    public boolean searchResultInfoRenderAdSwitch = false;

    /**
     * 加速页面优惠券功能开关
     */
    @JSONField(name = "couponFunctionSwitch")
    public boolean couponFunctionSwitch = false;

    /**
     * 会员到期天数
     */
    @JSONField(name = "memberExpireDays")
    public int memberExpireDays = 0;

    /**
     * 加速页看视频增加剩余加速时长的提示
     */
    @JSONField(name = "speedTimeRemainingTipWatchVideo")
    public int speedTimeRemainingTipWatchVideo = 0;

    /**
     * 双通道加速控制开关
     */
    @JSONField(name = "dualChannelAccelerationControlSwitch")
    public boolean dualChannelAccelerationControlSwitch = false;

    /**
     * 加速页开黑游戏入口开关
     */
    @JSONField(name = "switchGameEntranceSwitch")
    public boolean switchGameEntranceSwitch = false;

    /**
     * 加速页开黑文案提示
     */
    @JSONField(name = "switchSpeedLeadingWords")
    public String switchSpeedLeadingWords;

    /**
     * 开黑游戏实名认证开关
     */
    @JSONField(name = "switchGameRealNameAuthSwitch")
    public boolean switchGameRealNameAuthSwitch = false;

    /**
     * 是否开启一键登录
     */
    @JSONField(name = "oneClickLoginSwitch")
    public boolean oneClickLoginSwitch = false;

    /**
     * 联通号码认证服务协议与条款
     */
    @JSONField(name = "unicomUnifiedServiceAuthClause")
    public String unicomUnifiedServiceAuthClause;

    /**
     * 移动账号服务与隐私协议
     */
    @JSONField(name = "mobileAccountServicePrivacyAgreement")
    public String mobileAccountServicePrivacyAgreement;

    /**
     * 天翼账号服务与隐私协议
     */
    @JSONField(name = "tianyiAccountServicePrivacyAgreement")
    public String tianyiAccountServicePrivacyAgreement;

    /**
     * 评论举报原因
     */
    @JSONField(name = "gameCommentReportType")
    public List<DetailReportTypeBean> commentReportTypeBeans;

    /**
     * 第三方登录强制绑定手机号
     */
    @JSONField(name = "thirdLoginBindPhoneNumber")
    public boolean thirdLoginBindPhoneNumber;

    /**
     * 是否启用汉化OCR
     */
    @JSONField(name = "sinicizationOcrSwitch")
    public boolean sinicizationOcrSwitch;
    /**
     * 免费汉化区分汉化类型开关
     */
    @JSONField(name = "freeSinicizationDistinguishTypeSwitch")
    public boolean freeSinicizationDistinguishTypeSwitch;

    @JSONField(name = "huaweiChannelPaymentSwitch")
    public boolean huaweiChannelPaymentSwitch;

    /**
     * Raw JSON text kept as a string; nothing in this class parses it, so each consumer decodes it
     * on its own.
     */
    @JSONField(name = "filterChannelButtonJson")
    public String filterChannelButtonJson;

    /**
     * 调用免费加速活动页
     */
    @JSONField(name = "free.speed.time.page.popup.url")
    public String freeSpeedPopUrl;

    /**
     * Reads all three parts on each call, so it reflects the latest update and login state. For
     * example, wapUrl W with the default path and token T gives
     * W/score/activity?type=android&token=T. The token goes in as is, and string concatenation
     * turns any null part into the text null.
     */
    public String getUserScoreFreeUrl() {
        return wapUrl + userScoreFreeUrl + "?type=android&token=" + UserManager.getInstance().getUserToken();
    }

    /**
     * Declared after getUserScoreFreeUrl but an ordinary config field like the rest; update copies
     * it.
     */
    @JSONField(name = "game.download.jump.local.page")
    public boolean jump2DownloadManager = false;


    /**
     * 是否打开定位开关
     */
    @JSONField(name = "gps.open.status")
    public boolean isOpenGPS = false;

    /**
     * Overwrites this bean from the source one field at a time and is not a merge. Null strings,
     * empty values and false flags in the source replace what is here. Fields the source never
     * received still hold their initializer values, and those are copied as well. Object fields
     * are shared by reference, not cloned. A field is carried across only if it has an assignment
     * below.
     */
    public void update(BaseConfigBean baseConfigBean) {
        // A null source makes the call a no-op instead of failing on the first field read.
        if (baseConfigBean == null) {
            return;
        }
        gameShareApi = baseConfigBean.gameShareApi;
        editorRecommendShareApi = baseConfigBean.editorRecommendShareApi;
        archiveShareApi = baseConfigBean.archiveShareApi;
        mFreeSpeedShareUrl = baseConfigBean.mFreeSpeedShareUrl;
        mFreeSpeedShareTitle = baseConfigBean.mFreeSpeedShareTitle;
        mFreeSpeedShareContent = baseConfigBean.mFreeSpeedShareContent;
        mFreeSpeedShareGameIcon = baseConfigBean.mFreeSpeedShareGameIcon;
        showMakeMoney = baseConfigBean.showMakeMoney;
        showUserScore = baseConfigBean.showUserScore;
        showWXPublic = baseConfigBean.showWXPublic;
        showQQGroup = baseConfigBean.showQQGroup;
        hotWord = baseConfigBean.hotWord;
        wapQQGroup = baseConfigBean.wapQQGroup;
        ignoreKey = baseConfigBean.ignoreKey;
        homeRecommendTime = baseConfigBean.homeRecommendTime;
        newGameUpdateTime = baseConfigBean.newGameUpdateTime;
        attentionWxQr = baseConfigBean.attentionWxQr;
        wandoujiaPkg = baseConfigBean.wandoujiaPkg;
        wandoujiaUrl = baseConfigBean.wandoujiaUrl;
        wandoujiaEvent = baseConfigBean.wandoujiaEvent;
        wandoujiaCC2 = baseConfigBean.wandoujiaCC2;
        wandoujiaScheme = baseConfigBean.wandoujiaScheme;
        // getUserScoreFreeUrl reads wapUrl and userScoreFreeUrl on each call, so both assignments
        // change the URL it builds from now on.
        wapUrl = baseConfigBean.wapUrl;
        isPublishing = baseConfigBean.isPublishing;
        telnetOn = baseConfigBean.telnetOn;
        channel_version_isPublishing = baseConfigBean.channel_version_isPublishing;
        userScoreFreeUrl = baseConfigBean.userScoreFreeUrl;
        tikTokAdConf = baseConfigBean.tikTokAdConf;
        uploadDomain = baseConfigBean.uploadDomain;
        accountBuy = baseConfigBean.accountBuy;
        accountTag = baseConfigBean.accountTag;
        isShowAssistPlugTab = baseConfigBean.isShowAssistPlugTab;
        activityUrl = baseConfigBean.activityUrl;
        activityUrl107 = baseConfigBean.activityUrl107;
        speedTimePageUrl = baseConfigBean.speedTimePageUrl;
        sinicizationPageLink = baseConfigBean.sinicizationPageLink;
        gameChargeUrl = baseConfigBean.gameChargeUrl;
        faqUrl = baseConfigBean.faqUrl;
        showGoogleAccountSwitch = baseConfigBean.showGoogleAccountSwitch;
        filterChannelButtonJson = baseConfigBean.filterChannelButtonJson;
        showGameHelpChargeSwitch = baseConfigBean.showGameHelpChargeSwitch;
        showGoogleFrameSwitch = baseConfigBean.showGoogleFrameSwitch;
        showLittleGameCenterSwitch = baseConfigBean.showLittleGameCenterSwitch;
        showPrivacyPolicySwitch = baseConfigBean.showPrivacyPolicySwitch;
        shareDetailSwitch = baseConfigBean.shareDetailSwitch;
        downPageShowAdSwitch = baseConfigBean.downPageShowAdSwitch;
        channelGameUpdateSwitch = baseConfigBean.channelGameUpdateSwitch;
        adHotAreaAndSecondPopWindowConfigSwitch = baseConfigBean.adHotAreaAndSecondPopWindowConfigSwitch;
        plugInAdvertisingSwitchV1 = baseConfigBean.plugInAdvertisingSwitchV1;
        overseasGamePromptPopSwitch = baseConfigBean.overseasGamePromptPopSwitch;
        plugInScreenDiffRechargeVipSwitch = baseConfigBean.plugInScreenDiffRechargeVipSwitch;
        speedPageInfoAdSpaceSwitch = baseConfigBean.speedPageInfoAdSpaceSwitch;
        speedPageAdStyleButtonSwitch = baseConfigBean.speedPageAdStyleButtonSwitch;
        searchResultInfoRenderAdSwitch = baseConfigBean.searchResultInfoRenderAdSwitch;
        couponFunctionSwitch = baseConfigBean.couponFunctionSwitch;
        memberExpireDays = baseConfigBean.memberExpireDays;
        speedTimeRemainingTipWatchVideo = baseConfigBean.speedTimeRemainingTipWatchVideo;
        dualChannelAccelerationControlSwitch = baseConfigBean.dualChannelAccelerationControlSwitch;
        switchGameEntranceSwitch = baseConfigBean.switchGameEntranceSwitch;
        switchSpeedLeadingWords = baseConfigBean.switchSpeedLeadingWords;
        switchGameRealNameAuthSwitch = baseConfigBean.switchGameRealNameAuthSwitch;
        oneClickLoginSwitch = baseConfigBean.oneClickLoginSwitch;
        unicomUnifiedServiceAuthClause = baseConfigBean.unicomUnifiedServiceAuthClause;
        mobileAccountServicePrivacyAgreement = baseConfigBean.mobileAccountServicePrivacyAgreement;
        tianyiAccountServicePrivacyAgreement = baseConfigBean.tianyiAccountServicePrivacyAgreement;
        // The list reference is shared, so changing its elements through either bean is seen by
        // both.
        commentReportTypeBeans = baseConfigBean.commentReportTypeBeans;
        thirdLoginBindPhoneNumber = baseConfigBean.thirdLoginBindPhoneNumber;
        sinicizationOcrSwitch = baseConfigBean.sinicizationOcrSwitch;
        freeSinicizationDistinguishTypeSwitch = baseConfigBean.freeSinicizationDistinguishTypeSwitch;
        huaweiChannelPaymentSwitch = baseConfigBean.huaweiChannelPaymentSwitch;
        freeSpeedPopUrl = baseConfigBean.freeSpeedPopUrl;
        jump2DownloadManager = baseConfigBean.jump2DownloadManager;
        isOpenGPS = baseConfigBean.isOpenGPS;
    }
}
