package cn.jaldenex.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加速区服。isFreeFlag / isVipFlag / isRecommendFlag 为 1 时表示免费 / 会员专属 / 推荐。
 */
public class RegionInfo implements Parcelable {
    public int id;
    public int mappingId;
    public String belongRegion;
    public int isFreeFlag;
    public int isVipFlag;
    public int isRecommendFlag;

    public RegionInfo() {
    }

    protected RegionInfo(Parcel in) {
        id = in.readInt();
        mappingId = in.readInt();
        belongRegion = in.readString();
        isFreeFlag = in.readInt();
        isVipFlag = in.readInt();
        isRecommendFlag = in.readInt();
    }

    public boolean isFreeFlag() {
        return isFreeFlag == 1;
    }

    public boolean isVipFlag() {
        return isVipFlag == 1;
    }

    public boolean isRecommendFlag() {
        return isRecommendFlag == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mappingId);
        dest.writeString(belongRegion);
        dest.writeInt(isFreeFlag);
        dest.writeInt(isVipFlag);
        dest.writeInt(isRecommendFlag);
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
