package cn.jaldenex.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class GameResourceBean implements Parcelable {
    public int gameId;
    public String downloadUrl;
    public String realPackageName;
    public String dir;
    public int id;
    public long fileSize;
    public int versionCode;
    public String versionName;

    public GameResourceBean() {
    }

    protected GameResourceBean(Parcel in) {
        gameId = in.readInt();
        downloadUrl = in.readString();
        realPackageName = in.readString();
        dir = in.readString();
        id = in.readInt();
        fileSize = in.readLong();
        versionCode = in.readInt();
        versionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeString(downloadUrl);
        dest.writeString(realPackageName);
        dest.writeString(dir);
        dest.writeInt(id);
        dest.writeLong(fileSize);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameResourceBean> CREATOR = new Creator<GameResourceBean>() {
        @Override
        public GameResourceBean createFromParcel(Parcel in) {
            return new GameResourceBean(in);
        }

        @Override
        public GameResourceBean[] newArray(int size) {
            return new GameResourceBean[size];
        }
    };
}
