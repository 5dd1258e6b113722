/*
 * Adds a hash string and a local File to the upload token and parcels them after the parent's
 * three strings.
 */
package cn.jaldenex.bean.settings;

import android.os.Parcel;

import java.io.File;

public class UploadItemBean extends UploadTokenBean {

    public String md5;
    public File file;

    @Override
    public void createFromParcel(Parcel in) {
        // The parent's strings come first in the stream because writeToParcel writes them first.
        super.createFromParcel(in);
        this.md5 = in.readString();
        this.file = new File(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(md5);
        // file must be set before writing, because its absolute path is read here and rebuilt as a
        // File on the reading side.
        dest.writeString(file.getAbsolutePath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadItemBean> CREATOR = new Creator<UploadItemBean>() {
        @Override
        public UploadItemBean createFromParcel(Parcel source) {
            // Shadows the parent's CREATOR so unparceling yields this subclass, filled through the
            // overridden createFromParcel.
            UploadItemBean bean = new UploadItemBean();
            bean.createFromParcel(source);
            return bean;
        }

        @Override
        public UploadItemBean[] newArray(int size) {
            return new UploadItemBean[size];
        }
    };
}
