package cn.jaldenex.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionInfo implements Parcelable {
    public int mappingId;
    public String belongRegion;
    /**
     * 区服标记，1 为是
     */
    public int freeFlag;
    public int vipFlag;
    public int recommendFlag;

    public RegionInfo() {
    }

    protected RegionInfo(Parcel in) {
        mappingId = in.readInt();
        belongRegion = in.readString();
        freeFlag = in.readInt();
        vipFlag = in.readInt();
        recommendFlag = in.readInt();
    }

    public boolean isFreeFlag() {
        return freeFlag == 1;
    }

    public boolean isVipFlag() {
        return vipFlag == 1;
    }

    public boolean isRecommendFlag() {
        return recommendFlag == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mappingId);
        dest.writeString(belongRegion);
        dest.writeInt(freeFlag);
        dest.writeInt(vipFlag);
        dest.writeInt(recommendFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel in) {
            return new RegionInfo(in);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };
}
