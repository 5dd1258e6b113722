package cn.jaldenex.bean.game.switchs;

import android.os.Parcel;
import android.os.Parcelable;

import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

import java.util.List;

/**
 * A console (switch) game of switchGame/info/list: its names, art, regions, topics, and the
 * speed modes it supports (1 Wi-Fi, 2 hotspot).
 */
public class SwitchSpeedItemBean extends BaseBean implements Parcelable {
    public int id;
    public String name;
    public String nameEn;
    public String icon;
    public String packageName;
    public String editorRecommend;
    public String detailPageBanner;
    public List<RegionInfo> regions;
    public List<GameDetailTopic> appTopicList;
    public List<GamePictureBean> pictureList;
    public int wifiSpeedFlag;
    public int wifiHotSpotSpeedFlag;
    public int showFeedBack;

    public SwitchSpeedItemBean() {
    }

    protected SwitchSpeedItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        icon = in.readString();
        packageName = in.readString();
        editorRecommend = in.readString();
        detailPageBanner = in.readString();
        regions = in.createTypedArrayList(RegionInfo.CREATOR);
        // 话题与图片不是 Parcelable，以 JSON 传递
        appTopicList = JsonUtils.getInstance().parseList(in.readString(), GameDetailTopic.class);
        pictureList = JsonUtils.getInstance().parseList(in.readString(), GamePictureBean.class);
        wifiSpeedFlag = in.readInt();
        wifiHotSpotSpeedFlag = in.readInt();
        showFeedBack = in.readInt();
        wifiLinkTutorial = in.readString();
        hotpointLinkTutorial = in.readString();
        switchPageArticleId = in.readInt();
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

    public String getEditorRecommend() {
        return editorRecommend;
    }

    public String getDetailPageBanner() {
        return detailPageBanner;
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
        return wifiSpeedFlag == 1;
    }

    public boolean hasWifiHotSpotSpeed() {
        return wifiHotSpotSpeedFlag == 1;
    }

    public boolean hasSelectSpeedMode(int speedMode) {
        return speedMode == 1 ? hasWifiSpeed() : speedMode == 2 && hasWifiHotSpotSpeed();
    }

    public boolean isShowFeedBack() {
        return showFeedBack == 1;
    }

    /**
     * The Switch setting page's tutorials (the Wi-Fi one holds "***wifi***" for the network name)
     * and its article, 0 for none.
     */
    public String wifiLinkTutorial;
    public String hotpointLinkTutorial;
    public int switchPageArticleId;

    public String getWifiLinkTutorial() {
        return wifiLinkTutorial;
    }

    public String getHotpointLinkTutorial() {
        return hotpointLinkTutorial;
    }

    public int getSwitchPageArticleId() {
        return switchPageArticleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(icon);
        dest.writeString(packageName);
        dest.writeString(editorRecommend);
        dest.writeString(detailPageBanner);
        dest.writeTypedList(regions);
        dest.writeString(JsonUtils.getInstance().toJsonString(appTopicList));
        dest.writeString(JsonUtils.getInstance().toJsonString(pictureList));
        dest.writeInt(wifiSpeedFlag);
        dest.writeInt(wifiHotSpotSpeedFlag);
        dest.writeInt(showFeedBack);
        dest.writeString(wifiLinkTutorial);
        dest.writeString(hotpointLinkTutorial);
        dest.writeInt(switchPageArticleId);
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
