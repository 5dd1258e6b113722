package cn.jaldenex.bean.game.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class AssistPlugItemBean extends BaseBean implements Parcelable {
    public int id;
    public int gameId;
    public String name;
    public String packageName;
    public String icon;
    public String url;
    public int openType;
    public int gpmId;
    public int adFlag;
    public String gameVersion;

    public boolean isShowAdFlag() {
        return adFlag == 1;
    }

    public AssistPlugItemBean() {
    }

    public AssistPlugItemBean(Parcel in) {
        id = in.readInt();
        gameId = in.readInt();
        name = in.readString();
        packageName = in.readString();
        icon = in.readString();
        url = in.readString();
        openType = in.readInt();
        gpmId = in.readInt();
        adFlag = in.readInt();
        gameVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(gameId);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeInt(openType);
        dest.writeInt(gpmId);
        dest.writeInt(adFlag);
        dest.writeString(gameVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssistPlugItemBean> CREATOR = new Creator<AssistPlugItemBean>() {
        @Override
        public AssistPlugItemBean createFromParcel(Parcel source) {
            return new AssistPlugItemBean(source);
        }

        @Override
        public AssistPlugItemBean[] newArray(int size) {
            return new AssistPlugItemBean[size];
        }
    };
}
