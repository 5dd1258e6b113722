/*
 * Resource metadata that can be built from JSON and written back to JSON using fastjson field
 * names, and written to and read from an Android Parcel.
 */
package case_.try_.static_.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.view.ripple.JsonUtils;

/**
 * 单个资源信息
 */
public class ResourceInfo implements Parcelable {
    /**
     * Defaults to 1 when the JSON has no icpLwbaState or when the no-argument constructor is used.
     */
    @JSONField(name = "icpLwbaState")
    public int icpLwbaState = 1;
    @JSONField(name = "name")
    public String name;


    public static ResourceInfo build(String info) {
        return (ResourceInfo) JsonUtils.getInstance().fromJson(info, ResourceInfo.class);
    }

    @Override
    public String toString() {
        return JsonUtils.getInstance().toJsonString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as name then icpLwbaState. The Parcel constructor must read them in this same
        // order, or the values shift.
        dest.writeString(this.name);
        dest.writeInt(this.icpLwbaState);
    }

    public ResourceInfo() {
    }

    public ResourceInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.icpLwbaState = parcel.readInt();
    }

    public static final Creator<ResourceInfo> CREATOR = new Creator<ResourceInfo>() {
        @Override
        public ResourceInfo createFromParcel(Parcel source) {
            return new ResourceInfo(source);
        }

        @Override
        public ResourceInfo[] newArray(int size) {
            return new ResourceInfo[size];
        }
    };
}
