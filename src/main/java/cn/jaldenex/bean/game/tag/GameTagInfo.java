package cn.jaldenex.bean.game.tag;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class GameTagInfo implements Parcelable {
    public String name;
    public String icon;
    public String description;
    public String image;
    public int id;
    public String code;
    public int appCount;

    /**
     * The tag a home area links to: its foreign id under the area's name.
     */
    public static GameTagInfo buildBean(HomeNewRecommendBean recommend) {
        GameTagInfo info = new GameTagInfo();
        info.id = recommend.foreignId;
        info.name = recommend.name;
        return info;
    }

    public static GameTagInfo buildBean(HomeIndexAreaItem item) {
        GameTagInfo info = new GameTagInfo();
        info.id = item.foreignId;
        info.name = item.foreignName != null ? item.foreignName : item.title;
        return info;
    }

    public GameTagInfo() {
    }

    public GameTagInfo(Parcel in) {
        name = in.readString();
        icon = in.readString();
        description = in.readString();
        image = in.readString();
        id = in.readInt();
        code = in.readString();
        appCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeInt(appCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameTagInfo> CREATOR = new Creator<GameTagInfo>() {
        @Override
        public GameTagInfo createFromParcel(Parcel source) {
            return new GameTagInfo(source);
        }

        @Override
        public GameTagInfo[] newArray(int size) {
            return new GameTagInfo[size];
        }
    };
}
