/*
 * Holds one locally known game version: size, ids, version data, sign, a special-tip flag and
 * text, a licensing state and a server region. The download URL is built from the configured
 * APK-version base URL plus versionId. icpLwbaState may be null and is read as 1 in that case.
 * Parceling writes every field in a fixed order that the Parcel constructor mirrors.
 */
package cn.jaldenex.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.request.config.UrlConfig;

import app.util.DeviceInfo;

public class GameSpeedLocalBean implements Parcelable {

    public long fileSize;
    public int gameId;
    public String icon;
    public int versionCode;
    public int versionId;
    public int versionType = 2;
    public int versionFileType;
    public int gift;
    public String versionName;
    public String sign;
    public String gameName;
    public int speedSpecialTipFlag = 1;
    public String speedSpecialTip = "";

    /**
     * Null means unset; both getIcpLwbaState and writeToParcel map it to 1, so after a parcel
     * round trip it is 1, never null.
     */
    public Integer icpLwbaState;
    public String serverRegion;

    public GameSpeedLocalBean() {
    }

    /**
     * versionId is appended as decimal text, so versionId 42 gives the base URL followed by "42".
     */
    public String getDownUrl() {
        return UrlConfig.getApkVersionUrl() + versionId;
    }

    public String getVersionName() {
        // Returns the formatted form; the raw value stays in the field and is what gets parceled.
        return DeviceInfo.getInstance().formatVersion(versionName);
    }

    public int getIcpLwbaState() {
        return icpLwbaState == null ? 1 : icpLwbaState;
    }

    //====================Parcelable===================================
    public GameSpeedLocalBean(Parcel in) {
        // Reads mirror writeToParcel's order exactly; icpLwbaState is read as an int and boxed, so
        // it is never null here.
        fileSize = in.readLong();
        gameId = in.readInt();
        icon = in.readString();
        versionCode = in.readInt();
        versionId = in.readInt();
        versionType = in.readInt();
        versionFileType = in.readInt();
        gift = in.readInt();
        versionName = in.readString();
        sign = in.readString();
        gameName = in.readString();
        speedSpecialTipFlag = in.readInt();
        speedSpecialTip = in.readString();
        icpLwbaState = in.readInt();
        serverRegion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fileSize);
        dest.writeInt(gameId);
        dest.writeString(icon);
        dest.writeInt(versionCode);
        dest.writeInt(versionId);
        dest.writeInt(versionType);
        dest.writeInt(versionFileType);
        dest.writeInt(gift);
        dest.writeString(versionName);
        dest.writeString(sign);
        dest.writeString(gameName);
        dest.writeInt(speedSpecialTipFlag);
        dest.writeString(speedSpecialTip);
        dest.writeInt(icpLwbaState == null ? 1 : icpLwbaState);
        dest.writeString(serverRegion);
    }

    public static final Parcelable.Creator<GameSpeedLocalBean> CREATOR = new Parcelable.Creator<GameSpeedLocalBean>() {
        @Override
        public GameSpeedLocalBean createFromParcel(Parcel in) {
            return new GameSpeedLocalBean(in);
        }

        @Override
        public GameSpeedLocalBean[] newArray(int size) {
            return new GameSpeedLocalBean[size];
        }
    };
}
