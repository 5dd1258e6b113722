package cn.jaldenex.bean.game.switchs;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * A switch-game speed item. Parceled as its JSON form (comments carry it as switchGameInfo), so
 * every field it holds goes along.
 */
public class SwitchSpeedItemBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<SwitchSpeedItemBean> CREATOR = new Creator<SwitchSpeedItemBean>() {
        @Override
        public SwitchSpeedItemBean createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), SwitchSpeedItemBean.class);
        }

        @Override
        public SwitchSpeedItemBean[] newArray(int size) {
            return new SwitchSpeedItemBean[size];
        }
    };
}
