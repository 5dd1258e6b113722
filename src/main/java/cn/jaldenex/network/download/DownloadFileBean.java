/*
 * Describes one download: the game and package it belongs to, where the file is saved, how many
 * bytes are done out of how many, and its current status code. Static factories build a bean from
 * a GameInfo, a VersionInfo, an app update record, a helper URL or a speed item. Where they have
 * version data, they take savePath from FileCacheManager and seed currentBytes from the size of
 * any file already at that path. Per-version flags live in the nested GameVersionInfo ext. The
 * bean moves between components as a Parcelable, and fastjson output skips the three fields marked
 * serialize = false.
 */
package cn.jaldenex.network.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.view.ripple.JsonUtils;
import app.download.speed.action.GameVersionInfo;
import app.image.ApkManager;
import app.message.FileCacheManager;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameLocalizationBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedLocalBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFileBean extends BaseBean implements Parcelable {

    /**
     * Status codes for the status field. Up to TYPE_DOWN_SUCCESS each one is a single bit.
     * TYPE_DOWN_OPEN and TYPE_DOWN_UPDATE both contain the 0x80 bit of success, and
     * TYPE_DOWN_NO_SUPPORT contains the bits of TYPE_DOWN_NONE and TYPE_DOWN_IDE. A mask test such
     * as (status & TYPE_DOWN_SUCCESS) != 0 therefore also matches 0x81 and 0x82.
     */
    public static final int TYPE_DOWN_IDE = 0x00000001;// 闲置
    public static final int TYPE_DOWN_RUNNING = 0x00000004;// 下载中
    public static final int TYPE_DOWN_WAIT = 0x00000008;// 准备下载
    public static final int TYPE_DOWN_PAUSE = 0x00000010;// 暂停
    public static final int TYPE_DOWN_FAIL = 0x00000020;// 下载失败
    public static final int TYPE_DOWN_CANCEL = 0x00000040;// 取消下载
    public static final int TYPE_DOWN_SUCCESS = 0x00000080;// 下载完成
    public static final int TYPE_DOWN_OPEN = 0x00000081;
    public static final int TYPE_DOWN_UPDATE = 0x00000082;
    public static final int TYPE_DOWN_NO_SUPPORT = 0x00000101;
    public static final int TYPE_DOWN_NONE = 0x00000100;
    public static final int TYPE_DOWN_NOT_INSTALLED = 0x00000200;

    /**
     * Static, so these counters are shared by every bean in the process and are not held per
     * download.
     */
    public static int DOWN_COUNT_ING = 0;
    public static int DOWN_COUNT_ED = 0;

    // 游戏唯一标识
    public String gameId;
    // 下载链接
    public String url;
    public String mDownloadUrl;
    public String iconUrl;
    // 文件存储路径
    public String savePath;
    // 安装包名
    public String pkgName;
    // 应用名称
    public String apkName;
    // 下载失败的原因
    public String errorMsg;
    // 已下载文件字节数
    public long currentBytes;
    // 文件总字节数
    public long totalBytes = 1l;
    // 下载开始时间
    public long startTime = -1l;
    // 下载完成时间
    public long completeTime = -1l;
    // 下载速度
    public long speed;
    // 当前状态值 通过 TYPE_DOWN_IDE进行标识
    public int status = TYPE_DOWN_IDE;
    // 版本号
    public int versionCode;
    // 版本名
    public String versionName;
    // 是否需要登录
    public boolean mIsNeedLogin = true;
    // 版本信息
    public GameVersionInfo ext = new GameVersionInfo();

    public boolean mLowVersion = false;
    // 地区列表
    public List<RegionInfo> regions = new ArrayList<>();
    /**
     * Starts at 1 and is overwritten from the game record by the GameInfo factory; it is parcelled
     * together with speedSpecialTip.
     */
    public int speedSpecialTipFlag = 1;
    public String speedSpecialTip;

    /**
     * 谷歌服务框架标识
     */
    public int googleFrameFlag = 0;
    /**
     * 是否是虚假加速
     */
    public boolean isFakeSpeed = false;

    public String notice;

    /**
     * Not written to the parcel either, so it exists only on the bean built in memory; the
     * GameInfo and VersionInfo factories fill it from the version record.
     */
    @JSONField(serialize = false)
    public GameHelperItemBean gameHelperItemBean;

    /**
     * Set from versionInfo.isCommentTop() by the factories that take a version record, and lost on
     * a parcel round trip.
     */
    @JSONField(serialize = false)
    public boolean commentTop;

    /**
     * Excluded from both fastjson output and the parcel.
     */
    @JSONField(serialize = false)
    public boolean isUseLocalRegion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match readFromParcel exactly, because a Parcel is read back by
        // position; a new field has to be added at the same place in both. mDownloadUrl,
        // mIsNeedLogin, mLowVersion, regions, googleFrameFlag, isFakeSpeed, notice and the three
        // JSON-excluded fields are not written. After a round trip they hold their declared
        // defaults, for example mIsNeedLogin true.
        dest.writeString(this.gameId);
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeString(this.savePath);
        dest.writeString(this.pkgName);
        dest.writeString(this.apkName);
        dest.writeString(this.errorMsg);
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.totalBytes);
        dest.writeLong(this.startTime);
        dest.writeLong(this.completeTime);
        dest.writeInt(this.status);
        dest.writeLong(this.speed);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        // ext is written inline by its own writeToParcel and read back through
        // GameVersionInfo.CREATOR, so ext must be non-null here.
        ext.writeToParcel(dest, flags);
        dest.writeInt(this.speedSpecialTipFlag);
        dest.writeString(this.speedSpecialTip);
    }

    /**
     * Overwrites fields in the order writeToParcel produced them. Fields it does not read keep
     * whatever this bean already held; CREATOR calls it on a freshly constructed bean.
     */
    public void readFromParcel(Parcel source) {
        this.gameId = source.readString();
        this.url = source.readString();
        this.iconUrl = source.readString();
        this.savePath = source.readString();
        this.pkgName = source.readString();
        this.apkName = source.readString();
        this.errorMsg = source.readString();
        this.currentBytes = source.readLong();
        this.totalBytes = source.readLong();
        this.startTime = source.readLong();
        this.completeTime = source.readLong();
        this.status = source.readInt();
        this.speed = source.readLong();
        this.versionCode = source.readInt();
        this.versionName = source.readString();
        this.ext = GameVersionInfo.CREATOR.createFromParcel(source);
        this.speedSpecialTipFlag = source.readInt();
        this.speedSpecialTip = source.readString();
    }

    /**
     * 构造方法
     */
    public DownloadFileBean() {

    }

    /**
     * Never returns 0: a stored 0 is reported as 1, so a ratio such as currentBytes * 100 /
     * getTotalBytes() cannot divide by zero. Any other value, including a negative one, passes
     * through unchanged.
     */
    public long getTotalBytes() {
        if (totalBytes == 0l) {
            return 1l;
        }
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * A versionCode of 0, the int default when no factory set it or when the helper factory could
     * not parse it, is reported as 1. Other values are returned as stored.
     */
    public int getVersionCode() {
        if (versionCode == 0) {
            return 1;
        }
        return versionCode;
    }

    /**
     * 判断是否是加速用的下载
     */
    public boolean isSpeed() {
        // Delegates to ext.isBoosterGame(); with no ext, the download counts as not speed-related.
        if (ext != null) {
            return ext.isBoosterGame();
        }
        return false;
    }

    /**
     * 从传入的对象中得到历史下载文件对象
     */
    public void updateData(DownloadFileBean bean) {
        // Copies only progress and state, and keeps this bean's gameId, url, savePath, names and
        // version. ext is assigned by reference, so afterwards both beans share one
        // GameVersionInfo and a change made through either is seen by both.
        this.currentBytes = bean.currentBytes;
        this.totalBytes = bean.totalBytes;
        this.ext = bean.ext;
        this.status = bean.status;
        this.speed = bean.speed;
        this.errorMsg = bean.errorMsg;
    }

    public static DownloadFileBean buildDownloadFileBean(GameInfo gameInfo) {
        // Passes no override, so the version comes from gameInfo.versionInfo.
        return buildDownloadFileBean(gameInfo, null);
    }

    public static DownloadFileBean buildDownloadFileBean(GameInfo gameInfo, VersionInfo tmpVersionInfo) {
        DownloadFileBean bean = new DownloadFileBean();
        // A non-null tmpVersionInfo takes the place of the game's own version record. Either way,
        // versionInfo must be non-null, because the next lines dereference it.
        VersionInfo versionInfo = tmpVersionInfo != null ? tmpVersionInfo : gameInfo.versionInfo;
        bean.gameHelperItemBean = GameHelperItemBean.newInstance(versionInfo);
        bean.commentTop = versionInfo.isCommentTop();

        bean.gameId = String.valueOf(gameInfo.id);
        bean.url = versionInfo.getDownUrl();
        bean.iconUrl = versionInfo.icon;
        bean.pkgName = gameInfo.packageName;
        bean.apkName = gameInfo.name;
        bean.versionCode = versionInfo.versionCode;
        bean.versionName = versionInfo.getVersionName();
        FileCacheManager fcm = FileCacheManager.getInstance();
        bean.savePath = fcm.getApkOrCapkFilePath(bean.pkgName, bean.versionName, versionInfo.fileType);
        // File.length() returns 0 when nothing exists at the path, so a fresh download starts at
        // 0. A partly written file is counted as already downloaded: say 3,000,000 bytes on disk
        // of a 10,000,000-byte package start currentBytes at 3,000,000.
        bean.currentBytes = new File(bean.savePath).length();
        // Taken from the record as is; a size of 0 is later reported as 1 by getTotalBytes.
        bean.totalBytes = versionInfo.fileSize;

        bean.ext.versionId = versionInfo.id;
        bean.ext.versionType = versionInfo.versionType;
        bean.ext.signature = versionInfo.sign;
        bean.ext.realPackageName = gameInfo.realPackageName;
        bean.ext.isAzq = gameInfo.isAzq;
        bean.ext.isBoosterGame = gameInfo.isBoosterGame;
        bean.ext.fileType = versionInfo.fileType;
        bean.ext.isSupportVa = gameInfo.isSupportVa;
        bean.ext.mGameAreaType = gameInfo.isDomestic;
        bean.ext.noVersionNumberFlag = gameInfo.noVersionNumberFlag;
        bean.ext.detailPageLink = gameInfo.detailPageLink;
        bean.ext.ageGroup = gameInfo.ageGroup;
        bean.ext.mThirdWebsite = gameInfo.thirdWebsite;
        // The localization data is stored in ext as a JSON string, not as an object.
        bean.ext.mGameLocalizationBean = JsonUtils.getInstance().toJsonString(GameLocalizationBean.getGameLocalizationBean(gameInfo));
        bean.ext.icpLwbaState = versionInfo.getIcpLwbaState();

        bean.speedSpecialTip = gameInfo.speedSpecialTip;
        bean.speedSpecialTipFlag = gameInfo.speedSpecialTipFlag;
        bean.googleFrameFlag = versionInfo.googleFrame;
        bean.isFakeSpeed = gameInfo.isFakeSpeed();

        return bean;
    }

    /**
     * Builds a bean for an app update. It uses getApkFilePath, which takes no file type, and
     * leaves every ext field except versionId and icpLwbaState at its default. It is the only
     * factory that clears mIsNeedLogin.
     */
    public static DownloadFileBean buildDownloadFileBeanByAppUpdateBean(GameBoxUpdateBean gameBoxUpdateBean) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = String.valueOf(gameBoxUpdateBean.id);
        bean.url = gameBoxUpdateBean.downloadUrl;
        bean.iconUrl = "";
        bean.pkgName = gameBoxUpdateBean.packageName;
        bean.apkName = gameBoxUpdateBean.name;
        bean.versionCode = gameBoxUpdateBean.versionCode;
        bean.versionName = gameBoxUpdateBean.getVersionName();
        bean.savePath = FileCacheManager.getInstance().getApkFilePath(bean.pkgName, bean.versionName);
        bean.currentBytes = new File(bean.savePath).length();
        bean.totalBytes = gameBoxUpdateBean.fileSize;
        bean.mIsNeedLogin = false;

        bean.ext.versionId = gameBoxUpdateBean.id;
        bean.ext.icpLwbaState = 0;

        return bean;
    }

    /**
     * Builds a bean from a version record without a GameInfo, using the id and names the caller
     * supplies. ext.realPackageName is the given pkgName, isAzq and isBoosterGame are 0, and the
     * game-level ext fields filled by the GameInfo factory keep their defaults.
     */
    public static DownloadFileBean buildDownloadFileBean(String gameId, String pkgName, String apkName, VersionInfo versionInfo) {
        DownloadFileBean bean = new DownloadFileBean();

        bean.gameHelperItemBean = GameHelperItemBean.newInstance(versionInfo);
        bean.commentTop = versionInfo.isCommentTop();

        bean.gameId = gameId;
        bean.url = versionInfo.getDownUrl();
        bean.iconUrl = versionInfo.icon;
        bean.pkgName = pkgName;
        bean.apkName = apkName;
        bean.versionCode = versionInfo.versionCode;
        bean.versionName = versionInfo.getVersionName();
        bean.savePath = FileCacheManager.getInstance().getApkOrCapkFilePath(bean.pkgName, bean.versionName, versionInfo.fileType);
        bean.currentBytes = new File(bean.savePath).length();
        bean.totalBytes = versionInfo.fileSize;

        bean.ext.versionId = versionInfo.id;
        bean.ext.versionType = versionInfo.versionType;
        bean.ext.signature = versionInfo.sign;
        bean.ext.realPackageName = pkgName;
        bean.ext.isAzq = 0;
        bean.ext.isBoosterGame = 0;
        bean.ext.fileType = versionInfo.fileType;
        bean.ext.icpLwbaState = versionInfo.getIcpLwbaState();

        return bean;
    }

    /**
     * Builds a helper download with no version record. File type 1 is passed to the path lookup
     * and also stored in ext, and totalBytes stays at its default of 1.
     */
    public static DownloadFileBean buildDownloadFileBeanByGameHelper(String gameId, String pkgName, String url, String versionName) {
        DownloadFileBean bean = new DownloadFileBean();

        bean.gameId = gameId;
        bean.url = url;
        bean.pkgName = pkgName;
        bean.apkName = "游戏助手";
        try {
            // versionName is reused as the version code when it is a plain integer: "12" gives 12.
            // For "1.2.0" or null the exception is swallowed and versionCode stays 0, which
            // getVersionCode reports as 1.
            bean.versionCode = Integer.parseInt(versionName);
        } catch (Exception e) {
        }
        bean.versionName = versionName;
        bean.savePath = FileCacheManager.getInstance().getApkOrCapkFilePath(bean.pkgName, bean.versionName, 1);
        bean.currentBytes = new File(bean.savePath).length();

        bean.ext.realPackageName = pkgName;
        bean.ext.isAzq = 0;
        bean.ext.isBoosterGame = 0;
        bean.ext.fileType = 1;

        return bean;
    }

    public static DownloadFileBean buildDownloadFileBeanByGameSpeedItemBean(GameSpeedItemBean bean) {
        // The result is cached on the item. The first call builds and stores a bean, and every
        // later call returns that same instance, even if the item's fields have changed since.
        if (bean.mDownloadFileBean == null) {
            DownloadFileBean fileBean = new DownloadFileBean();
            fileBean.pkgName = bean.packageName;
            fileBean.ext.realPackageName = fileBean.pkgName;
            // The installed app's label is the fallback name; a speedGame record replaces it just
            // below.
            fileBean.apkName = ApkManager.getInstance().getAppLabel(bean.packageName);

            if (bean.speedGame != null) {
                fileBean.apkName = bean.speedGame.name;
                // realPackageName keeps pkgName unless speedGame carries a non-empty package name.
                if (!TextUtils.isEmpty(bean.speedGame.packageName)) {
                    fileBean.ext.realPackageName = bean.speedGame.packageName;
                }
                fileBean.ext.mGameAreaType = bean.speedGame.isDomestic;
                fileBean.ext.noVersionNumberFlag = bean.speedGame.noVersionNumberFlag;
                fileBean.ext.detailPageLink = bean.speedGame.detailPageLink;
                fileBean.ext.ageGroup = bean.speedGame.ageGroup;
                fileBean.ext.mGameLocalizationBean = JsonUtils.getInstance().toJsonString(GameLocalizationBean.getGameLocalizationBean(bean.speedGame));
            }
            // Download details come only from localGame. Without it, gameId, url and savePath stay
            // null, versionCode stays 0, totalBytes stays 1 and currentBytes stays 0.
            if (bean.localGame != null) {
                fileBean.gameId = String.valueOf(bean.localGame.gameId);
                fileBean.url = bean.localGame.getDownUrl();
                fileBean.iconUrl = bean.localGame.icon;
                fileBean.versionCode = bean.localGame.versionCode;
                fileBean.versionName = bean.localGame.getVersionName();
                fileBean.totalBytes = bean.localGame.fileSize;

                fileBean.ext.versionId = bean.localGame.versionId;
                fileBean.ext.versionType = bean.localGame.versionType;
                fileBean.ext.signature = bean.localGame.sign;
                fileBean.savePath = FileCacheManager.getInstance().getApkOrCapkFilePath(fileBean.pkgName, fileBean.versionName, bean.localGame.versionFileType);
                fileBean.currentBytes = new File(fileBean.savePath).length();

                // The ICP state is read from the item bean itself, not from localGame.
                fileBean.ext.icpLwbaState = bean.getIcpLwbaState();
            }
            // Set after both branches, so every bean built here has isBoosterGame 2 whatever the
            // item holds.
            fileBean.ext.isBoosterGame = 2;
            bean.mDownloadFileBean = fileBean;
        }
        return bean.mDownloadFileBean;
    }

    @Override
    public String toString() {
        // Reads ext.realPackageName, so ext must be non-null whenever the bean is printed.
        return apkName + " >>> " + pkgName + " >>> " + ext.realPackageName + " >>> " + currentBytes;
    }

    public static final Creator<DownloadFileBean> CREATOR = new Creator<DownloadFileBean>() {
        @Override
        public DownloadFileBean createFromParcel(Parcel source) {
            // Starts from a default bean, so fields that readFromParcel does not touch hold their
            // declared initial values.
            DownloadFileBean bean = new DownloadFileBean();
            bean.readFromParcel(source);
            return bean;
        }

        @Override
        public DownloadFileBean[] newArray(int size) {
            return new DownloadFileBean[size];
        }
    };
}
