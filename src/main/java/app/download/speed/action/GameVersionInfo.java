package app.download.speed.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.view.ripple.JsonUtils;

/**
 * 下载文件的扩展信息(DownloadFileBean.ext)：版本与游戏标志。标志位为 2 时表示"是"，
 * noVersionNumberFlag 为 1 时表示无版本号游戏。数据库里以 JSON 存放(toString / build)。
 */
public class GameVersionInfo implements Parcelable {
    public int versionId;
    public int versionType;
    public int isAzq;
    public int isBoosterGame;
    public int fileType;
    public int isSupportVa;
    public int mGameAreaType;
    public int noVersionNumberFlag;
    public int ageGroup;
    public int icpLwbaState;
    public int installWay;
    public int virtual;
    public String signature;
    public String realPackageName;
    public String detailPageLink;
    public String mThirdWebsite;
    public String mGameLocalizationBean;

    public GameVersionInfo() {
    }

    protected GameVersionInfo(Parcel in) {
        versionId = in.readInt();
        versionType = in.readInt();
        isAzq = in.readInt();
        isBoosterGame = in.readInt();
        fileType = in.readInt();
        isSupportVa = in.readInt();
        mGameAreaType = in.readInt();
        noVersionNumberFlag = in.readInt();
        ageGroup = in.readInt();
        icpLwbaState = in.readInt();
        installWay = in.readInt();
        virtual = in.readInt();
        signature = in.readString();
        realPackageName = in.readString();
        detailPageLink = in.readString();
        mThirdWebsite = in.readString();
        mGameLocalizationBean = in.readString();
    }

    /**
     * 从数据库的 JSON 还原，空或无法解析时返回默认值
     */
    public static GameVersionInfo build(String json) {
        GameVersionInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            info = JsonUtils.getInstance().fromJson(json, GameVersionInfo.class);
        }
        return info == null ? new GameVersionInfo() : info;
    }

    public boolean isAzq() {
        return isAzq == 2;
    }

    public boolean isBoosterGame() {
        return isBoosterGame == 2;
    }

    public boolean isSupportVa() {
        return isSupportVa == 2;
    }

    public boolean isOverSeaGame() {
        return mGameAreaType == 2;
    }

    public boolean isNoVersionNumberGame() {
        return noVersionNumberFlag == 1;
    }

    /**
     * 详情页选择了双开安装(installWay 1)
     */
    public boolean isInstallVA() {
        return installWay == 1;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    @Override
    public String toString() {
        return JsonUtils.getInstance().toJsonString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionId);
        dest.writeInt(versionType);
        dest.writeInt(isAzq);
        dest.writeInt(isBoosterGame);
        dest.writeInt(fileType);
        dest.writeInt(isSupportVa);
        dest.writeInt(mGameAreaType);
        dest.writeInt(noVersionNumberFlag);
        dest.writeInt(ageGroup);
        dest.writeInt(icpLwbaState);
        dest.writeInt(installWay);
        dest.writeInt(virtual);
        dest.writeString(signature);
        dest.writeString(realPackageName);
        dest.writeString(detailPageLink);
        dest.writeString(mThirdWebsite);
        dest.writeString(mGameLocalizationBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameVersionInfo> CREATOR = new Creator<GameVersionInfo>() {
        @Override
        public GameVersionInfo createFromParcel(Parcel in) {
            return new GameVersionInfo(in);
        }

        @Override
        public GameVersionInfo[] newArray(int size) {
            return new GameVersionInfo[size];
        }
    };
}
