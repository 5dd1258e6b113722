/*
 * Holds one entry of a user's video list as a Parcelable model. The fields are public, and the
 * getters expose them so that the upload subclass can override them with local values. Parceling
 * writes the superclass state first and then every field in a fixed order, which the Parcel
 * constructor reads back the same way. The category view is built lazily from the game and
 * category fields and is not parceled.
 */
package cn.jaldenex.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.pay.huawei.UserManager;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

public class UserVideoItemBean extends PraiseBean implements Parcelable {

    /**
     * One shared, initially empty response holder created when the class loads; because it is
     * static, any change made through it is seen by every user of this field.
     */
    public static final EntityResponseBean<ArrayDataBean<UserVideoItemBean>> UserVideoItemFailListBean
            = new EntityResponseBean<>();

    public int auditFlag;
    public long auditTime;

    public int videoCatagoryId;
    public String videoUrl;
    public String bgPictureUrl;

    public long createTime;

    public int integral;

    public String gameIcon;
    public int userId;
    public int hvFlag;

    public String title;

    public int deleteFlag;

    public int newCount;
    public String userName;
    public String userPicture;

    public String gameName;
    public int gameId;

    public boolean showDel;
    public boolean uploadFail;
    public int clicks;

    public String packageName;
    public int versionId;
    public int versionCode;
    public String versionName;
    public long fileSize;
    public int width;
    public int height;
    public int versionType;

    public VideoCategoryInfoBean mVideoCategoryInfoBean;

    public UserVideoItemBean() {
    }

    /**
     * Equality rests only on the inherited id field, so two entries with the same id but different
     * titles or URLs compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof UserVideoItemBean) {
            UserVideoItemBean itemBean = (UserVideoItemBean) o;
            return itemBean.id == id;
        }
        return false;
    }

    /**
     * Compares the owner id as text with the signed-in user's id: an owner of 42 becomes "42", and
     * delete is allowed only when the current user id is exactly "42".
     */
    public boolean isShowDel() {
        // Logged out the user's id is null: no delete, rather than a row that fails to bind.
        String userId = UserManager.getInstance().getUserId();
        return String.valueOf(this.userId).equals(userId);
    }

    public boolean isUploadFail() {
        return uploadFail;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getBgPictureUrl() {
        return bgPictureUrl;
    }

    /**
     * 视频截帧，取偏移0处的帧
     */
    public String getVideoFrame() {
        // Appends the frame query to the URL as it stands, so "clip.mp4" becomes
        // "clip.mp4?vframe/jpg/offset/0"; String.format renders a null videoUrl as the text null.
        return String.format("%s?vframe/jpg/offset/0", videoUrl);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builds the category once from gameName, gameId, gameIcon and videoCatagoryId and then caches
     * it: videoCatagoryId 3 and gameId 7 give a bean with id 3 and gameId 7. Later edits to those
     * fields do not reach the cached bean, and because the cache is not parceled, an unparceled
     * copy rebuilds it on first call.
     */
    public VideoCategoryInfoBean getVideoCategoryInfoBean() {
        if (mVideoCategoryInfoBean == null) {
            mVideoCategoryInfoBean = new VideoCategoryInfoBean();
            mVideoCategoryInfoBean.gameName = gameName;
            mVideoCategoryInfoBean.gameId = gameId;
            mVideoCategoryInfoBean.gameIcon = gameIcon;
            mVideoCategoryInfoBean.id = videoCatagoryId;
        }
        return mVideoCategoryInfoBean;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its state first, so the Parcel constructor must call super(in)
        // before reading anything; each write below has a read of the same type at the same
        // position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.auditFlag);
        dest.writeLong(this.auditTime);
        dest.writeInt(this.videoCatagoryId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.bgPictureUrl);
        dest.writeLong(this.createTime);
        dest.writeInt(this.integral);
        dest.writeString(this.gameIcon);
        dest.writeInt(this.userId);
        dest.writeInt(this.hvFlag);
        dest.writeString(this.title);
        dest.writeInt(this.deleteFlag);
        dest.writeInt(this.newCount);
        dest.writeString(this.userName);
        dest.writeString(this.userPicture);
        dest.writeString(this.gameName);
        dest.writeInt(this.gameId);
        // Booleans travel as the ints 1 or 0 and read back as true only for exactly 1.
        dest.writeInt(this.showDel ? 1 : 0);
        dest.writeInt(this.uploadFail ? 1 : 0);
        dest.writeInt(this.clicks);
        dest.writeString(this.packageName);
        dest.writeInt(this.versionId);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.versionType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; adding, removing or reordering one line on
     * either side shifts every later read and fills fields with the wrong values.
     */
    public UserVideoItemBean(Parcel in) {
        super(in);
        this.auditFlag = in.readInt();
        this.auditTime = in.readLong();
        this.videoCatagoryId = in.readInt();
        this.videoUrl = in.readString();
        this.bgPictureUrl = in.readString();
        this.createTime = in.readLong();
        this.integral = in.readInt();
        this.gameIcon = in.readString();
        this.userId = in.readInt();
        this.hvFlag = in.readInt();
        this.title = in.readString();
        this.deleteFlag = in.readInt();
        this.newCount = in.readInt();
        this.userName = in.readString();
        this.userPicture = in.readString();
        this.gameName = in.readString();
        this.gameId = in.readInt();
        this.showDel = in.readInt() == 1;
        this.uploadFail = in.readInt() == 1;
        this.clicks = in.readInt();
        this.packageName = in.readString();
        this.versionId = in.readInt();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.fileSize = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.versionType = in.readInt();
    }

    /**
     * Lets Android rebuild single entries and arrays from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<UserVideoItemBean> CREATOR = new Parcelable.Creator<UserVideoItemBean>() {
        @Override
        public UserVideoItemBean createFromParcel(Parcel source) {
            return new UserVideoItemBean(source);
        }

        @Override
        public UserVideoItemBean[] newArray(int size) {
            return new UserVideoItemBean[size];
        }
    };
}
