/*
 * Describes one game for the speed feature. It is parsed from JSON (the gameId, name and icon
 * fields also accept cc-prefixed keys), built from a download record, or built by the two nested
 * subclasses for assist plugins and switch items. Most flags use 1 as the default and 2 as the
 * active value, and the is* methods decode them. The object travels as a Parcelable through a
 * CREATOR that fills a new base instance. The installed package's ApplicationInfo and icon are
 * looked up lazily by package name and cached in fields.
 */
package cn.jaldenex.bean.game.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.image.ApkManager;
import app.image.ImageLoader;
import app.message.ConfigManager;
import app.view.ripple.JsonUtils;
import app.download.speed.action.GameVersionInfo;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameLocalizationBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.network.download.DownloadFileBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameSpeedCCBean extends BaseBean implements Parcelable {

    public static final int OPEN_TYPE_PLUGIN = 1;

    public static final int OPEN_TYPE_LINK_INNER = 2;

    public static final int OPEN_TYPE_LINK_OUT = 3;

    /**
     * When parsing, "ccGameId" is also accepted for this field; it is always serialized as
     * "gameId".
     */
    @JSONField(alternateNames = {"ccGameId"}, name = "gameId")
    public String gameId;

    @JSONField(alternateNames = {"ccGameName"}, name = "name")
    public String name;

    @JSONField(alternateNames = {"ccGameIcon"}, name = "icon")
    public String icon = "";

    public String packageName = "";

    public List<GameSpeedCCMatchRule> mappingRule = new ArrayList<>();

    public List<RegionInfo> regions = new ArrayList<>();

    public GameResourceBean resourcePackage;

    /**
     * Only the value 2 makes isOverSeaGame true, so the default 1 counts as domestic.
     */
    public int isDomestic = 1;
    public int ageGroup = 0;
    public int noVersionNumberFlag = 0;
    public String detailPageLink = "";

    /**
     * With no gpmId, getMappingId returns this value as a string, so the default gives "-1".
     */
    public int mappingId = -1;

    public String serverRegion;

    public boolean isLimitFree = false;

    /**
     * 2 means fake speed is supported (isFakeSpeed); the default 1 means it is not.
     */
    public int fakeSpeedFlag = 1;

    /**
     * isNeedGoogleFrame is true only when this is 2.
     */
    public int needGoogleGameFrame = 1;

    /**
     * Excluded from JSON output but still written to the parcel.
     */
    @JSONField(serialize = false)
    public ApplicationInfo applicationInfo;

    /**
     * When non-empty, this takes precedence over gameId in getGameId.
     */
    public String localGameId;

    public int assistId;

    public boolean isAssistPlugGame;

    public String openUrl;

    public int openType;

    public String gpmId;

    public int switchId;

    public boolean isSwitchGame;

    public SwitchSpeedItemBean mSwitchSpeedItemBean;


    //region 游戏汉化相关字段
    public int sinicizationFlag = 1;
    /**
     * limitPackage is a comma-separated list of package names; isSupportLocalization consults it
     * only when this flag is 2.
     */
    public int limitPackageFlag = 1;
    public String limitPackage;
    public int garenaAccountFlag = 1;
    public int fistAccountFlag = 1;
    public int googleAccountFlag = 1;
    //endregion

    @JSONField(serialize = false)
    public Bitmap localIcon;

    /**
     * Copies identity, regions and game extras from the download record. downloadFileBean.ext must
     * be non-null, because its fields are dereferenced directly. mGameAreaType becomes isDomestic
     * as-is.
     */
    public static GameSpeedCCBean buildGameSpeedCCBeanByDownloadFileBean(DownloadFileBean downloadFileBean, String packageName) {
        GameSpeedCCBean bean = new GameSpeedCCBean();
        bean.gameId = downloadFileBean.gameId;
        bean.name = downloadFileBean.apkName;
        bean.icon = downloadFileBean.iconUrl;
        bean.packageName = packageName;
        bean.regions = downloadFileBean.regions;
        //***********游戏额外数据
        GameVersionInfo gameVersionInfo = downloadFileBean.ext;
        //region
        bean.isDomestic = gameVersionInfo.mGameAreaType;
        bean.noVersionNumberFlag = gameVersionInfo.noVersionNumberFlag;
        bean.detailPageLink = gameVersionInfo.detailPageLink;
        bean.ageGroup = gameVersionInfo.ageGroup;

        //是否支持假流量
        bean.fakeSpeedFlag = downloadFileBean.isFakeSpeed ? 2 : 1;
        // The mapping is inverted: googleFrameFlag 1 gives 2 (isNeedGoogleFrame true), and any
        // other value, such as 0, gives 1.
        bean.needGoogleGameFrame = downloadFileBean.googleFrameFlag != 1 ? 1 : 2;

        // The localization data arrives as a JSON string inside ext. If parsing yields null, all
        // six flags keep their default of 1 and isSupportLocalization stays false.
        GameLocalizationBean localizationBean = JsonUtils.getInstance().fromJson(downloadFileBean.ext.mGameLocalizationBean, GameLocalizationBean.class);
        if (localizationBean != null) {
            bean.sinicizationFlag = localizationBean.sinicizationFlag;
            bean.limitPackageFlag = localizationBean.limitPackageFlag;
            bean.limitPackage = localizationBean.limitPackage;
            bean.garenaAccountFlag = localizationBean.garenaAccountFlag;
            bean.fistAccountFlag = localizationBean.fistAccountFlag;
            bean.googleAccountFlag = localizationBean.googleAccountFlag;
        }
        //endregion
        return bean;
    }

    public GameSpeedCCBean() {

    }

    /**
     * Instance method that fills an existing object, in the same order writeToParcel writes. The
     * CREATOR below always builds the base class, so the subclass type is not restored; the
     * isAssistPlugGame and isSwitchGame flags travel inside the parcel instead.
     */
    public void createFromParcel(Parcel in) {
        gameId = in.readString();
        name = in.readString();
        icon = in.readString();
        packageName = in.readString();
        mappingRule = in.createTypedArrayList(GameSpeedCCMatchRule.CREATOR);
        regions = in.createTypedArrayList(RegionInfo.CREATOR);
        resourcePackage = in.readParcelable(GameResourceBean.class.getClassLoader());
        isDomestic = in.readInt();
        noVersionNumberFlag = in.readInt();
        detailPageLink = in.readString();
        ageGroup = in.readInt();
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        localGameId = in.readString();
        mappingId = in.readInt();
        // Booleans are carried as a byte, 1 for true and 0 for false, matching writeToParcel.
        isLimitFree = in.readByte() != 0;
        fakeSpeedFlag = in.readInt();
        needGoogleGameFrame = in.readInt();
        assistId = in.readInt();
        isAssistPlugGame = in.readByte() != 0;
        openUrl = in.readString();
        openType = in.readInt();
        gpmId = in.readString();

        switchId = in.readInt();
        isSwitchGame = in.readByte() != 0;
        mSwitchSpeedItemBean = in.readParcelable(SwitchSpeedItemBean.class.getClassLoader());

        sinicizationFlag = in.readInt();
        limitPackageFlag = in.readInt();
        limitPackage = in.readString();
        garenaAccountFlag = in.readInt();
        fistAccountFlag = in.readInt();
        googleAccountFlag = in.readInt();
        serverRegion = in.readString();
    }

    public static final Creator<GameSpeedCCBean> CREATOR = new Creator<GameSpeedCCBean>() {
        @Override
        public GameSpeedCCBean createFromParcel(Parcel in) {
            GameSpeedCCBean bean = new GameSpeedCCBean();
            bean.createFromParcel(in);
            return bean;
        }

        @Override
        public GameSpeedCCBean[] newArray(int size) {
            return new GameSpeedCCBean[size];
        }
    };

    /**
     * Prefers localGameId when it is non-empty; a null or empty localGameId falls back to the
     * server gameId.
     */
    public String getGameId() {
        return !TextUtils.isEmpty(localGameId) ? localGameId : gameId;
    }

    /**
     * A non-empty gpmId wins. Otherwise mappingId is converted, so the default gives "-1".
     */
    public String getMappingId() {
        return !TextUtils.isEmpty(gpmId) ? gpmId : String.valueOf(mappingId);
    }

    public int getAssistId() {
        return assistId;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    public boolean isOverSeaGame() {
        if (isDomestic == 2) {
            return true;
        }
        return false;
    }

    public boolean isFakeSpeed() {
        return fakeSpeedFlag == 2;
    }

    //是否支持汉化，sinicizationFlag=2 时支持
    public boolean isSupportLocalization() {
        // Support needs sinicizationFlag 2. If limitPackageFlag is also 2, packageName must
        // exactly match an entry of the comma-split list. For example, "a.b,c.d" with packageName
        // "c.d" gives true, but "a.b, c.d" gives false, because the entry " c.d" keeps its space.
        // An empty list gives false.
        if (sinicizationFlag == 2) {
            if (limitPackageFlag == 2) {
                if (TextUtils.isEmpty(limitPackage)) {
                    return false;
                }
                List<String> limitList = Arrays.asList(limitPackage.split(","));
                return limitList.contains(packageName);
            }
            return true;
        }
        return false;
    }


    /**
     * The answer depends on the config manager only for switch games; every other game returns
     * false first.
     */
    public boolean isSwitchRealNameAuth() {
        //普通游戏海外海内都不需要实名认证
        if (!isSwitchGame) return false;
        return ConfigManager.getInstance().isRealNameAuth();
    }

    public boolean isNeedGoogleFrame() {
        return needGoogleGameFrame == 2;
    }

    public boolean isNoVersionNumberFlag() {
        return noVersionNumberFlag == 1;
    }

    public boolean isOpenPlugin() {
        return OPEN_TYPE_PLUGIN == openType;
    }

    /**
     * True only for a switch game whose item reports both wifi and wifi hotspot speed. A missing
     * item gives false.
     */
    public boolean isHasTwoSwitchMode() {
        boolean isTwoSwitchMode = false;
        if (isSwitchGame) {
            if (mSwitchSpeedItemBean != null) {
                isTwoSwitchMode = mSwitchSpeedItemBean.hasWifiSpeed() && mSwitchSpeedItemBean.hasWifiHotSpotSpeed();
            }
        }
        return isTwoSwitchMode;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gameId);
        parcel.writeString(name);
        parcel.writeString(icon);
        parcel.writeString(packageName);
        parcel.writeTypedList(mappingRule);
        parcel.writeTypedList(regions);
        parcel.writeParcelable(resourcePackage, flags);
        parcel.writeInt(isDomestic);
        parcel.writeInt(noVersionNumberFlag);
        parcel.writeString(detailPageLink);
        parcel.writeInt(ageGroup);
        parcel.writeParcelable(applicationInfo, flags);
        parcel.writeString(localGameId);
        parcel.writeInt(mappingId);
        parcel.writeByte(isLimitFree ? (byte) 1 : (byte) 0);
        parcel.writeInt(fakeSpeedFlag);
        parcel.writeInt(needGoogleGameFrame);
        parcel.writeInt(assistId);
        parcel.writeByte(isAssistPlugGame ? (byte) 1 : (byte) 0);
        parcel.writeString(openUrl);
        parcel.writeInt(openType);
        parcel.writeString(gpmId);

        parcel.writeInt(switchId);
        parcel.writeByte(isSwitchGame ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(mSwitchSpeedItemBean, flags);



        parcel.writeInt(sinicizationFlag);
        parcel.writeInt(limitPackageFlag);
        parcel.writeString(limitPackage);
        parcel.writeInt(garenaAccountFlag);
        parcel.writeInt(fistAccountFlag);
        parcel.writeInt(googleAccountFlag);
        parcel.writeString(serverRegion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Loads the icon once through PackageManager and converts it to a Bitmap, then caches it. If
     * the package is not installed it returns null, and the lookup is tried again on the next
     * call.
     */
    public Bitmap getLocalIcon() {
        if (localIcon == null) {
            ApplicationInfo applicationInfo = getApplicationInfo();
            if (applicationInfo != null) {
                localIcon = ImageLoader.drawableToBitmap(applicationInfo.loadIcon(BoxApplication.sApplication.getPackageManager()));
            }
        }
        return localIcon;
    }

    /**
     * Caches the package's ApplicationInfo only when the lookup succeeds. An empty packageName, a
     * null PackageInfo or any exception thrown by the lookup all leave the field null and return
     * null.
     */
    private ApplicationInfo getApplicationInfo() {
        if (applicationInfo == null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(packageName);
                if (packageInfo != null) {
                    applicationInfo = packageInfo.applicationInfo;
                }
            } catch (Exception e) {
            }
        }
        return applicationInfo;
    }

    /**
     * Built from an assist plugin item. A null item yields an empty bean with isAssistPlugGame
     * false. gpmId is set through String.valueOf, so getMappingId returns it instead of mappingId.
     */
    public static class AssistPlugSpeedBean extends GameSpeedCCBean {

        public static AssistPlugSpeedBean buildBean(AssistPlugItemBean item) {
            AssistPlugSpeedBean bean = new AssistPlugSpeedBean();
            if (item == null) {
                return bean;
            }
            bean.isAssistPlugGame = true;
            bean.assistId = item.id;
            bean.gameId = String.valueOf(item.gameId);
            bean.name = item.name;
            bean.packageName = item.packageName;
            bean.icon = item.icon;
            bean.openUrl = item.url;
            bean.openType = item.openType;
            bean.gpmId = String.valueOf(item.gpmId);
            return bean;
        }
    }

    /**
     * Built from a switch item. The item's id fills both switchId and gameId, and the item itself
     * is kept so isHasTwoSwitchMode can query its speed modes. A null item yields an empty bean
     * with isSwitchGame false.
     */
    public static class SwitchSpeedBean extends GameSpeedCCBean {
        public static SwitchSpeedBean buildBean(SwitchSpeedItemBean item) {
            SwitchSpeedBean bean = new SwitchSpeedBean();
            if (item == null) {
                return bean;
            }
            bean.isSwitchGame = true;
            bean.switchId = item.getId();
            bean.gameId = String.valueOf(item.getId());
            bean.name = item.getName();
            bean.packageName = item.getPackageName();
            bean.icon = item.getIcon();
            bean.regions = item.getRegions();
            bean.mSwitchSpeedItemBean = item;
            return bean;
        }
    }
}
