package cn.jaldenex.bean.game.switchs;

import android.os.Parcel;
import android.os.Parcelable;

import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机(Switch)加速游戏。加速方式：1 WiFi，2 热点；各自的标志为 2 时支持。feedBackFlag 为 2 时显示反馈入口。
 */
public class SwitchSpeedItemBean implements Parcelable {
    public static final int SPEED_MODE_WIFI = 1;
    public static final int SPEED_MODE_HOTSPOT = 2;

    public int id;
    public String name;
    public String nameEn;
    public String icon;
    public String packageName;
    public String detailPageBanner;
    public String editorRecommend;
    public int wifiSpeedFlag;
    public int wifiHotSpotSpeedFlag;
    public int feedBackFlag;
    public List<RegionInfo> regions = new ArrayList<>();
    public List<GameDetailTopic> appTopicList = new ArrayList<>();
    public List<GamePictureBean> pictureList = new ArrayList<>();

    public SwitchSpeedItemBean() {
    }

    protected SwitchSpeedItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        icon = in.readString();
        packageName = in.readString();
        detailPageBanner = in.readString();
        editorRecommend = in.readString();
        wifiSpeedFlag = in.readInt();
        wifiHotSpotSpeedFlag = in.readInt();
        feedBackFlag = in.readInt();
        regions = in.createTypedArrayList(RegionInfo.CREATOR);
        // 话题与图片不是 Parcelable，以 JSON 传递
        appTopicList = JsonUtils.getInstance().parseList(in.readString(), GameDetailTopic.class);
        pictureList = JsonUtils.getInstance().parseList(in.readString(), GamePictureBean.class);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDetailPageBanner() {
        return detailPageBanner;
    }

    public String getEditorRecommend() {
        return editorRecommend;
    }

    public List<RegionInfo> getRegions() {
        return regions;
    }

    public List<GameDetailTopic> getAppTopicList() {
        return appTopicList;
    }

    public List<GamePictureBean> getPictureList() {
        return pictureList;
    }

    public boolean hasWifiSpeed() {
        return wifiSpeedFlag == 2;
    }

    public boolean hasWifiHotSpotSpeed() {
        return wifiHotSpotSpeedFlag == 2;
    }

    public boolean hasSelectSpeedMode(int speedMode) {
        if (speedMode == SPEED_MODE_WIFI) {
            return hasWifiSpeed();
        }
        if (speedMode == SPEED_MODE_HOTSPOT) {
            return hasWifiHotSpotSpeed();
        }
        return false;
    }

    public boolean isShowFeedBack() {
        return feedBackFlag == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(icon);
        dest.writeString(packageName);
        dest.writeString(detailPageBanner);
        dest.writeString(editorRecommend);
        dest.writeInt(wifiSpeedFlag);
        dest.writeInt(wifiHotSpotSpeedFlag);
        dest.writeInt(feedBackFlag);
        dest.writeTypedList(regions);
        dest.writeString(JsonUtils.getInstance().toJsonString(appTopicList));
        dest.writeString(JsonUtils.getInstance().toJsonString(pictureList));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SwitchSpeedItemBean> CREATOR = new Creator<SwitchSpeedItemBean>() {
        @Override
        public SwitchSpeedItemBean createFromParcel(Parcel in) {
            return new SwitchSpeedItemBean(in);
        }

        @Override
        public SwitchSpeedItemBean[] newArray(int size) {
            return new SwitchSpeedItemBean[size];
        }
    };
}
