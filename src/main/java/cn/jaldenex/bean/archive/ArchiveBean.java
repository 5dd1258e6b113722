package cn.jaldenex.bean.archive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.jaldenex.bean.PraiseBean;

/**
 * One cloud save of a game: its file url and size, the game version it was taken on, the device
 * model, the user's name and remark for it.
 */
public class ArchiveBean extends PraiseBean {
    public String name;
    public String remark;
    public int gameId;
    public String url;
    public long updateTime;
    public String versionName;
    public long fileSize;
    public int versionCode;
    public long createTime;
    public int commentCount;
    public String modelName;
    public String adaptation;

    public ArchiveBean() {
    }

    /**
     * An empty model name reads as "未知".
     */
    public String getModelName() {
        if (TextUtils.isEmpty(modelName)) {
            modelName = "未知";
        }
        return modelName;
    }

    public ArchiveBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.remark = in.readString();
        this.gameId = in.readInt();
        this.url = in.readString();
        this.updateTime = in.readLong();
        this.versionName = in.readString();
        this.fileSize = in.readLong();
        this.versionCode = in.readInt();
        this.createTime = in.readLong();
        this.commentCount = in.readInt();
        this.modelName = in.readString();
        this.adaptation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeInt(this.gameId);
        dest.writeString(this.url);
        dest.writeLong(this.updateTime);
        dest.writeString(this.versionName);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeLong(this.createTime);
        dest.writeInt(this.commentCount);
        dest.writeString(this.modelName);
        dest.writeString(this.adaptation);
    }

    public static final Parcelable.Creator<ArchiveBean> CREATOR = new Parcelable.Creator<ArchiveBean>() {
        @Override
        public ArchiveBean createFromParcel(Parcel source) {
            return new ArchiveBean(source);
        }

        @Override
        public ArchiveBean[] newArray(int size) {
            return new ArchiveBean[size];
        }
    };
}
