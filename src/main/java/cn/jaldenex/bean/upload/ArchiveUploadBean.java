package cn.jaldenex.bean.upload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an archive upload carries to its record: the record to overwrite (0 for a new one), the
 * game and version the save was taken on, the file size and the game's name.
 */
public class ArchiveUploadBean implements Parcelable {
    public int archiveId;
    public int versionCode;
    public String versionName;
    public long fileSize;
    public int gameId;
    public String ext;

    public ArchiveUploadBean() {
    }

    public ArchiveUploadBean(Parcel in) {
        archiveId = in.readInt();
        versionCode = in.readInt();
        versionName = in.readString();
        fileSize = in.readLong();
        gameId = in.readInt();
        ext = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(archiveId);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeLong(fileSize);
        dest.writeInt(gameId);
        dest.writeString(ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArchiveUploadBean> CREATOR = new Creator<ArchiveUploadBean>() {
        @Override
        public ArchiveUploadBean createFromParcel(Parcel source) {
            return new ArchiveUploadBean(source);
        }

        @Override
        public ArchiveUploadBean[] newArray(int size) {
            return new ArchiveUploadBean[size];
        }
    };
}
