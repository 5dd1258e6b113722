/*
 * Represents one local image or camera entry, parcelable so a selection can cross Android
 * components. Parceling carries only uriStr, type and checked, so a bean rebuilt from a Parcel has
 * filePath and mPictureLocalIcon null.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;

import com.alibaba.fastjson.annotation.JSONField;

public class LocalPhotoBean extends BaseBean implements Parcelable {

    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_IMAGE = 1;

    public String uriStr;

    public String filePath;

    public int type;

    public boolean checked;

    @JSONField(serialize = false)
    public PictureLocalIcon mPictureLocalIcon;

    /**
     * Lets a bean match a plain URI string. A String argument is compared with uriStr, which must
     * be non-null here, and any other argument falls back to BaseBean's equals.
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
     * createFromParcel reads in this same order, uriStr, type, checked; checked travels as int 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uriStr);
        parcel.writeInt(type);
        parcel.writeInt(checked ? 1 : 0);
    }

    public static final Parcelable.Creator<LocalPhotoBean> CREATOR = new Parcelable
            .Creator<LocalPhotoBean>() {
        @Override
        public LocalPhotoBean createFromParcel(Parcel parcel) {
            LocalPhotoBean localPhotoBean = new LocalPhotoBean();
            localPhotoBean.uriStr = parcel.readString();
            localPhotoBean.type = parcel.readInt();
            localPhotoBean.checked = parcel.readInt() == 1;
            return localPhotoBean;
        }

        @Override
        public LocalPhotoBean[] newArray(int size) {
            return new LocalPhotoBean[size];
        }
    };
}
