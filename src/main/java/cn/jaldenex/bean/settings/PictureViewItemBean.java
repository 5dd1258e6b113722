/*
 * Carries an icon string, an int position and a vertical flag, parcelable through the Parcel
 * constructor that CREATOR calls.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class PictureViewItemBean extends BaseBean implements Parcelable {

    public String icon = "";

    public int position = 0;

    public boolean vertical = true;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor kept beside the Parcel one so the bean can be built empty, with fields at
     * their initializers.
     */
    public PictureViewItemBean() {

    }

    /**
     * vertical goes out as one byte, 1 or 0, and the Parcel constructor treats any nonzero byte as
     * true; write and read order must stay icon, position, vertical.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(icon);
        parcel.writeInt(position);
        parcel.writeByte((byte) (vertical ? 1 : 0));
    }

    public PictureViewItemBean(Parcel parcel) {
        icon = parcel.readString();
        position = parcel.readInt();
        vertical = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<PictureViewItemBean> CREATOR = new Parcelable
            .Creator<PictureViewItemBean>() {

        @Override
        public PictureViewItemBean createFromParcel(Parcel parcel) {
            return new PictureViewItemBean(parcel);
        }

        @Override
        public PictureViewItemBean[] newArray(int size) {
            return new PictureViewItemBean[size];
        }
    };
}
