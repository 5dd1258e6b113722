/*
 * Holds one entry of a game-speed list, merging a server record (speedGame), a local version
 * record (localGame) and the installed package's ApplicationInfo resolved from packageName. The
 * static builders copy identity fields from other beans. Getters return an explicitly set field
 * first, then fall back to speedGame, then to localGame or the installed app, and cache what they
 * find in the public fields. Parceling writes a subset of fields in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package cn.jaldenex.bean.game.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.image.ImageLoader;
import app.image.ApkManager;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;

public class GameSpeedItemBean extends BaseBean implements Parcelable {

    public static final int TYPE_IDE = 1;
    /**
     * Value 512, far from TYPE_IDE's 1; mGameType defaults to 0, which matches neither.
     */
    public static final int TYPE_SPEED_RUNNING = 1 << 9;
    /**
     * One static instance shared by every caller, so any change made to it is seen everywhere.
     */
    public static final EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> GameSpeedItemFailListBean = new EntityResponseBean<>();

    /**
     * Defaults to true; both builders that copy from another bean set it to false, while the
     * speedGame builder leaves it true.
     */
    public boolean isChangeGame = true;
    public boolean isGame = true;
    public int mGameType = 0;
    public String packageName;
    public int gameId;
    public List<GameDetailTopic> appTopicList;
    public GameHelperTypeItemBean appTopic;

    public String gameName;
    public String gameIcon;

    public String versionName;

    /**
     * Bitmap cache filled by getLocalIcon or setLocalIcon; it is not parceled.
     */
    public Bitmap localIcon;
    public GameSpeedCCBean speedGame;
    public GameSpeedLocalBean localGame;
    /**
     * Resolved lazily from packageName by getApplicationInfo, and also carried through the parcel.
     */
    public ApplicationInfo applicationInfo;

    public DownloadFileBean mDownloadFileBean;

    public List<String> localPackageList = new ArrayList<>();
    public List<String> vaPackageList = new ArrayList<>();

    public List<GameHelperTypeItemBean> gameHelperList = new ArrayList<>();
    public Drawable mDrawableLocalIcon;

    /**
     * Only the value 2 means fake speed (see isFakeSpeed); the default 1 and any other value mean
     * it is off.
     */
    public int fakeSpeedFlag = 1;

    public int needGoogleFrameFlag = 1;

    public long gameSpeedTime = 0;

    public List<RegionInfo> regions = new ArrayList<>();


    /**
     * Only speedGame is set, so name, icon and id come later from speedGame through the getters;
     * mGameType stays 0.
     */
    public static GameSpeedItemBean buildItemBean(GameSpeedCCBean ccBean) {
        GameSpeedItemBean itemBean = new GameSpeedItemBean();
        itemBean.speedGame = ccBean;
        return itemBean;
    }

    public static GameSpeedItemBean buildItemBean(SwitchSpeedItemBean itemBean) {
        GameSpeedItemBean speedItemBean = new GameSpeedItemBean();
        // A null source gives an empty default bean, not null.
        if (itemBean == null) {
            return speedItemBean;
        }
        speedItemBean.mGameType = GameSpeedItemBean.TYPE_IDE;
        speedItemBean.packageName = itemBean.getPackageName();
        speedItemBean.isChangeGame = false;
        speedItemBean.gameId = itemBean.getId();
        speedItemBean.gameName = itemBean.getName();
        speedItemBean.gameIcon = itemBean.getIcon();
        return speedItemBean;
    }

    /**
     * Unlike the other builder, this keeps the source's own type, and its title becomes gameName.
     */
    public static GameSpeedItemBean buildItemBean(GameHelperItemBean itemBean) {
        GameSpeedItemBean speedItemBean = new GameSpeedItemBean();
        if (itemBean == null) {
            return speedItemBean;
        }
        speedItemBean.mGameType = itemBean.mGameType;
        speedItemBean.packageName = itemBean.packageName;
        speedItemBean.isChangeGame = false;
        speedItemBean.gameId = itemBean.gameId;
        speedItemBean.gameName = itemBean.title;
        speedItemBean.gameIcon = itemBean.icon;

        return speedItemBean;
    }

    public GameSpeedItemBean() {
    }

    public boolean isFakeSpeed() {
        return this.fakeSpeedFlag == 2;
    }
    public boolean isNeedGoogleFrame() {
        return this.needGoogleFrameFlag == 2;
    }

    /**
     * Stays null when getPackageInfo finds nothing, so the lookup is retried on every call until
     * the package resolves.
     */
    private ApplicationInfo getApplicationInfo() {
        if (applicationInfo == null) {
            PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(packageName);
            if (packageInfo != null) {
                applicationInfo = packageInfo.applicationInfo;
            }
        }
        return applicationInfo;
    }

    /**
     * Loaded through the application's PackageManager and cached; returns null while no
     * ApplicationInfo can be found.
     */
    public Drawable getDrawableLocalIcon() {
        if (mDrawableLocalIcon == null && getApplicationInfo() != null) {
            mDrawableLocalIcon = getApplicationInfo().loadIcon(BoxApplication.s.getPackageManager());
        }
        return mDrawableLocalIcon;
    }

    /**
     * Uses a separate cache from getDrawableLocalIcon, so the icon is loaded and converted again
     * here even if the Drawable is already cached.
     */
    public Bitmap getLocalIcon() {
        if (localIcon == null && getApplicationInfo() != null) {
            localIcon = ImageLoader.drawableToBitmap(getApplicationInfo().loadIcon(BoxApplication.s.getPackageManager()));
        }
        return localIcon;
    }

    /**
     * speedGame wins only when its region is non-blank after trimming: "  " is skipped, " eu "
     * gives "eu". localGame's value is then trimmed and returned even if it is blank; with
     * neither, "" is returned.
     */
    public String getServerRegion() {
        if (speedGame != null && !TextUtils.isEmpty(speedGame.serverRegion) && !TextUtils.isEmpty(speedGame.serverRegion.trim())) {
            return speedGame.serverRegion.trim();
        }
        if (localGame != null && localGame.serverRegion != null) {
            return localGame.serverRegion.trim();
        }
        return "";
    }

    /**
     * A null or empty gameName is recomputed on each call. If there is no speedGame and no
     * ApplicationInfo, the null dereference is caught and printed, and gameName stays as it was.
     */
    public String getGameName() {
        if (!TextUtils.isEmpty(gameName)) {
            return gameName;
        }
        if (speedGame != null) {
            gameName = speedGame.name;
        } else {
            try {
                gameName = getApplicationInfo().loadLabel(BoxApplication.s.getPackageManager()).toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * There is no fallback to the installed app here; with neither record set, the field is
     * returned as is.
     */
    public String getGameIcon() {
        if (!TextUtils.isEmpty(gameIcon)) {
            return gameIcon;
        }
        if (speedGame != null) {
            gameIcon = speedGame.icon;
        } else if (localGame != null) {
            gameIcon = localGame.icon;
        }
        return gameIcon;
    }

    /**
     * The speedGame id is a String parsed on every call and not cached; Integer.parseInt throws
     * NumberFormatException for null or non-numeric text.
     */
    public int getGameId() {
        if (gameId != 0) {
            return gameId;
        }
        if (speedGame != null) {
            return Integer.parseInt(speedGame.gameId);
        } else if (localGame != null) {
            return localGame.gameId;
        }
        return gameId;
    }

    /**
     * Only localGame carries a version code; without it this returns 0.
     */
    public int getVersionCode() {
        if (localGame != null) {
            return localGame.versionCode;
        }
        return 0;
    }

    public GameResourceBean getGameResourceBean() {
        if (speedGame == null) {
            return null;
        }
        GameResourceBean resourceBean = speedGame.resourcePackage;
        if (resourceBean == null) {
            return null;
        }
        return resourceBean;
    }

    /**
     * Replaces only the Bitmap cache; mDrawableLocalIcon keeps its old value.
     */
    public void setLocalIcon(Drawable drawable) {
        localIcon = ImageLoader.drawableToBitmap(drawable);
    }

    public int getIcpLwbaState() {
        // 1 is the default both here when localGame is absent and inside localGame when its own
        // value is null.
        int state = 1;
        if (localGame != null) {
            state = localGame.getIcpLwbaState();
        }
        return state;
    }

    //====================Parcelable===================================
    public GameSpeedItemBean(Parcel in) {
        // Reads must follow exactly the order of writeToParcel; adding or moving a field means
        // changing both methods together.
        speedGame = in.readParcelable(GameSpeedCCBean.class.getClassLoader());
        localGame = in.readParcelable(GameSpeedLocalBean.class.getClassLoader());
        packageName = in.readString();
        mGameType = in.readInt();
        gameId = in.readInt();
        gameName = in.readString();
        gameIcon = in.readString();
        versionName = in.readString();
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        isChangeGame = in.readByte() != 0;
        fakeSpeedFlag = in.readInt();
        needGoogleFrameFlag = in.readInt();
        gameSpeedTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields not written here (isGame, the lists, topics, icons and download bean) come back
        // with their field initializers or null after unparceling. isChangeGame travels as a byte,
        // 1 or 0.
        dest.writeParcelable(speedGame, flags);
        dest.writeParcelable(localGame, flags);
        dest.writeString(packageName);
        dest.writeInt(mGameType);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeString(versionName);
        dest.writeParcelable(applicationInfo, flags);
        dest.writeByte((byte) (isChangeGame ? 1 : 0));
        dest.writeInt(fakeSpeedFlag);
        dest.writeInt(needGoogleFrameFlag);
        dest.writeLong(gameSpeedTime);
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<GameSpeedItemBean> CREATOR = new Parcelable.Creator<GameSpeedItemBean>() {
        @Override
        public GameSpeedItemBean createFromParcel(Parcel in) {
            return new GameSpeedItemBean(in);
        }

        @Override
        public GameSpeedItemBean[] newArray(int size) {
            return new GameSpeedItemBean[size];
        }
    };

    public int getGameType() {
        return mGameType;
    }
}
