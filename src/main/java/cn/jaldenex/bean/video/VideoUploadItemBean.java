/*
 * Models a video the signed-in user is uploading, as a subclass of the user video item whose
 * getters it overrides. The overrides return the upload's own time, cover and content, the
 * signed-in user's name and picture, and the size parsed from the ext JSON. It declares its own
 * id, hvFlag and userId, which hide the inherited fields of the same names. Its parcel layout is
 * separate from the parent's and is read back through this class's CREATOR.
 */
package cn.jaldenex.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import app.pay.huawei.UserManager;
import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.user.UserVideoItemBean;

public class VideoUploadItemBean extends UserVideoItemBean implements Parcelable {

    /**
     * Hides the inherited id: equals and the parcel code here use this field, while superclass
     * code still reads its own.
     */
    public int id;
    public int videoCategoryId;
    public String videoCover;
    //视频封面上传到网络上使用的URL
    public String videoNetCover;

    public String videoFile;

    //视频文件上传到网络上使用的URL
    public String videoNetFile;
    public String content;
    public long time;
    public int hvFlag;
    public int type;
    //1 表示上传失败
    public int status;
    /**
     * A String, unlike the inherited int userId it hides.
     */
    public String userId;

    public String ext;
    public ExtBean mExtBean;

    public boolean isCancel;

    public VideoUploadItemBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VideoUploadItemBean) {
            VideoUploadItemBean itemBean = (VideoUploadItemBean) o;
            return itemBean.id == id;
        }
        return false;
    }

    /**
     * Reads the signed-in user's head icon at call time instead of a stored field.
     */
    @Override
    public String getUserPicture() {
        return UserManager.getInstance().getUserInfo().headIcon;
    }

    @Override
    public long getCreateTime() {
        return time;
    }

    @Override
    public String getUserName() {
        return UserManager.getInstance().getUserInfo().nickName;
    }

    @Override
    public String getBgPictureUrl() {
        return videoCover;
    }

    /**
     * Failure comes from status, not the inherited uploadFail flag: status 1 gives true, and any
     * other value gives false.
     */
    @Override
    public boolean isUploadFail() {
        return 1 == status;
    }

    /**
     * Always allows delete and skips the parent's owner check.
     */
    @Override
    public boolean isShowDel() {
        return true;
    }

    /**
     * Parses ext once and caches the result, so for ext {"width":720,"height":1280} getWidth
     * returns 720 and getHeight returns 1280. The cache is not parceled, so a copy read from a
     * Parcel parses ext again.
     */
    public ExtBean getExtBean() {
        if (mExtBean == null) {
            mExtBean = JsonUtils.getParser().fromJson(ext, ExtBean.class);
        }
        return mExtBean;
    }

    @Override
    public int getWidth() {
        return getExtBean().width;
    }

    @Override
    public int getHeight() {
        return getExtBean().height;
    }

    @Override
    public String getTitle() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes this class's fields plus the inherited gameId, gameIcon and gameName, without
        // calling the superclass; isCancel and the cached ext bean are not written.
        dest.writeInt(this.id);
        dest.writeInt(this.videoCategoryId);
        dest.writeString(this.videoCover);
        dest.writeString(this.videoNetCover);
        dest.writeString(this.videoFile);
        dest.writeString(this.videoNetFile);
        dest.writeString(this.content);
        dest.writeLong(this.time);
        dest.writeInt(this.hvFlag);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.userId);
        dest.writeInt(this.gameId);
        dest.writeString(this.gameIcon);
        dest.writeString(this.gameName);
        dest.writeString(this.ext);
    }

    /**
     * Reads the same sixteen values in the same order as writeToParcel, into a bean that CREATOR
     * built with the default constructor.
     */
    public void createFromParcel(Parcel source) {
        this.id = source.readInt();
        this.videoCategoryId = source.readInt();
        this.videoCover = source.readString();
        this.videoNetCover = source.readString();
        this.videoFile = source.readString();
        this.videoNetFile = source.readString();
        this.content = source.readString();
        this.time = source.readLong();
        this.hvFlag = source.readInt();
        this.type = source.readInt();
        this.status = source.readInt();
        this.userId = source.readString();
        this.gameId = source.readInt();
        this.gameIcon = source.readString();
        this.gameName = source.readString();
        this.ext = source.readString();
    }

    public static final Parcelable.Creator<VideoUploadItemBean> CREATOR = new Parcelable.Creator<VideoUploadItemBean>() {
        @Override
        public VideoUploadItemBean createFromParcel(Parcel source) {
            VideoUploadItemBean infoBean = new VideoUploadItemBean();
            infoBean.createFromParcel(source);
            return infoBean;
        }

        @Override
        public VideoUploadItemBean[] newArray(int size) {
            return new VideoUploadItemBean[size];
        }
    };

    /**
     * Target type for parsing ext; only width and height are mapped.
     */
    public static class ExtBean {
        public int width;
        public int height;
    }
}
