/*
 * Holds an upload endpoint, file key and token, parcelled as three strings in that order.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class UploadTokenBean extends BaseBean implements Parcelable {

    /**
     * These start as empty strings, so a bean that was never filled still writes three non-null
     * values.
     */
    public String apiUrl = "";
    public String fileKey = "";
    public String token = "";

    /**
     * This is an instance method rather than a constructor, so a subclass can override it, call
     * super first and then read its own trailing fields. CREATOR builds an empty bean and then
     * calls it.
     */
    public void createFromParcel(Parcel in) {
        this.apiUrl = in.readString();
        this.fileKey = in.readString();
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiUrl);
        dest.writeString(fileKey);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadTokenBean> CREATOR = new Creator<UploadTokenBean>() {
        @Override
        public UploadTokenBean createFromParcel(Parcel source) {
            UploadTokenBean bean = new UploadTokenBean();
            bean.createFromParcel(source);
            return bean;
        }

        @Override
        public UploadTokenBean[] newArray(int size) {
            return new UploadTokenBean[size];
        }
    };
}
