/*
 * Represents one local video entry, parcelable for passing between Android components. Unlike
 * LocalPhotoBean it parcels filePath and time as well, while mLocalIcon is never parceled and
 * comes back null.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;

public class LocalVideoBean extends BaseBean implements Parcelable {
    public String uriStr;

    public String filePath;

    public int type;

    public long time;

    public boolean checked;

    public PictureLocalIcon mLocalIcon;

    /**
     * A String argument is compared with uriStr, which must be non-null here; anything else goes
     * to BaseBean's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof String) {
            return uriStr.equals(o.toString());
        }
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is uriStr, type, time, filePath, checked, and createFromParcel reads the same
     * order, so a change made on one side only shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uriStr);
        parcel.writeInt(type);
        parcel.writeLong(time);
        parcel.writeString(filePath);
        parcel.writeInt(checked ? 1 : 0);
    }

    public static final Parcelable.Creator<LocalVideoBean> CREATOR = new Parcelable
            .Creator<LocalVideoBean>() {
        @Override
        public LocalVideoBean createFromParcel(Parcel parcel) {
            LocalVideoBean bean = new LocalVideoBean();
            bean.uriStr = parcel.readString();
            bean.type = parcel.readInt();
            bean.time = parcel.readLong();
            bean.filePath = parcel.readString();
            bean.checked = parcel.readInt() == 1;
            return bean;
        }

        @Override
        public LocalVideoBean[] newArray(int size) {
            return new LocalVideoBean[size];
        }
    };
}
