/*
 * Parcelable record of one downloadable resource. It holds identity and paths, byte counts, times,
 * a status code, and extra settings in a ResourceInfo. A bean is built from a game speed item,
 * refreshed with new progress through updateData, and sent across Parcel boundaries field by field
 * in a fixed order.
 */
package case_.try_.static_.download;

import android.os.Parcel;
import android.os.Parcelable;

import app.message.FileCacheManager;

import cn.jaldenex.bean.game.speed.GameResourceBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

public class ResourceFileBean implements Parcelable {
    /**
     * Status codes are single bits so they can be masked: 1, 4, 8, 16, 32 and 64 here.
     */
    public static final int TYPE_DOWN_IDE = 1;
    public static final int TYPE_DOWN_RUNNING = 1 << 2;
    public static final int TYPE_DOWN_WAIT = 1 << 3;
    public static final int TYPE_DOWN_PAUSE = 1 << 4;
    public static final int TYPE_DOWN_FAIL = 1 << 5;
    public static final int TYPE_DOWN_CANCEL = 1 << 6;

    /**
     * Shift binds tighter than |, so this is 128 | 1 = 129. It keeps the SUCCESS bit, so status &
     * TYPE_DOWN_SUCCESS is nonzero for both success and installed, and it shares its low bit with
     * TYPE_DOWN_IDE.
     */
    public static final int TYPE_DOWN_INSTALLED = 1 << 7 | 1;
    public static final int TYPE_DOWN_SUCCESS = 1 << 7;
    /**
     * 256 and 512, clear of every bit used above.
     */
    public static final int TYPE_DOWN_NONE = 1 << 8;
    public static final int TYPE_DOWN_UPDATE = 1 << 9;
    public String gameId;
    public String url;
    public String iconUrl;
    public String unzipPath;
    public String savePath;
    public String pkgName;
    public String resourceName; // 资源名称
    public String resourceId;
    public String errorMsg;

    public long currentBytes = 0;
    /**
     * Starts at 1, so a fresh bean never reports a zero total.
     */
    public long totalBytes = 1;
    /**
     * All three times start at -1. In this class, only the Parcel constructor assigns them.
     */
    public long startTime = -1;
    public long completeTime = -1;
    public long updateTime = -1;

    /**
     * New beans start as TYPE_DOWN_IDE, which is 1.
     */
    public int status = TYPE_DOWN_IDE;
    public long speed = 0; //  速度
    public int versionCode = 0;
    public String versionName = "";
    /**
     * Each bean gets its own ResourceInfo here; updateData can later make two beans share one.
     */
    public ResourceInfo resourceExtBean = new ResourceInfo();//额外设置参数

    public ResourceFileBean() {
    }

    /**
     * Returns null when the item has no GameResourceBean, so callers must check the result.
     * Numeric ids become strings through String.valueOf, so an id of 42 gives "42".
     */
    public static ResourceFileBean buildResourceFileBeanByGameSpeedItemBean(GameSpeedItemBean gameSpeedItemBean, int icpLwbaState) {
        ResourceFileBean resourceFileBean = null;
        if (gameSpeedItemBean.getGameResourceBean() != null) {
            GameResourceBean gameResourceBean = gameSpeedItemBean.getGameResourceBean();
            resourceFileBean = new ResourceFileBean();
            resourceFileBean.gameId = String.valueOf(gameResourceBean.gameId);
            resourceFileBean.url = gameResourceBean.downloadUrl;
            resourceFileBean.pkgName = gameResourceBean.realPackageName;
            resourceFileBean.unzipPath = gameResourceBean.dir;
            // The resource directory is looked up by pkgName, so this line must stay after the
            // pkgName assignment.
            resourceFileBean.savePath = FileCacheManager.getInstance().getResourceDir(resourceFileBean.pkgName);
            resourceFileBean.resourceId = String.valueOf(gameResourceBean.id);
            resourceFileBean.totalBytes = gameResourceBean.fileSize;
            resourceFileBean.versionCode = gameResourceBean.versionCode;
            resourceFileBean.versionName = gameResourceBean.versionName;
            // The only ResourceInfo setting filled here. It goes into the default object made by
            // the field initializer.
            resourceFileBean.resourceExtBean.icpLwbaState = icpLwbaState;
        }

        return resourceFileBean;
    }

    /**
     * Maps 0 to 1 so callers can divide by the result. For example, currentBytes 50 with
     * totalBytes 0 gives 50 / 1. Negative totals pass through, and direct field reads skip this
     * guard.
     */
    public long getTotalBytes() {
        return totalBytes == 0 ? 1 : totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "ResourceFileBean{" +
                "url='" + url + '\'' +
                "status='" + status + '\'' +
                ", unzipPath='" + unzipPath + '\'' +
                ", savePath='" + savePath + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", totalBytes=" + totalBytes +
                '}';
    }

    /**
     * Copies only progress and state fields; identity, paths, versions and times stay as they are.
     * resourceExtBean is taken by reference, so afterwards both beans share one ResourceInfo.
     */
    public void updateData(ResourceFileBean resourceFileBean) {
        /**
         * 当前下载完成的文件大小
         */
        this.currentBytes = resourceFileBean.currentBytes;
        this.totalBytes = resourceFileBean.totalBytes;
        this.resourceExtBean = resourceFileBean.resourceExtBean;
        /**
         * 下载状态
         */
        this.status = resourceFileBean.status;
        /**
         * 下载速度
         */
        this.speed = resourceFileBean.speed;

        /**
         * 失败的原因
         */
        this.errorMsg = resourceFileBean.errorMsg;
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild beans. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<ResourceFileBean> CREATOR = new Creator<ResourceFileBean>() {
        @Override
        public ResourceFileBean createFromParcel(Parcel in) {
            return new ResourceFileBean(in);
        }

        @Override
        public ResourceFileBean[] newArray(int size) {
            return new ResourceFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format: 9 strings, 5 longs, status, speed, versionCode,
        // versionName, then resourceExtBean. The Parcel constructor must read in exactly this
        // order, and a new field has to go at the same position in both.
        dest.writeString(gameId);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(unzipPath);
        dest.writeString(savePath);
        dest.writeString(pkgName);
        dest.writeString(resourceName);
        dest.writeString(resourceId);
        dest.writeString(errorMsg);
        dest.writeLong(currentBytes);
        // The raw field is written rather than getTotalBytes, so a 0 survives the round trip.
        dest.writeLong(totalBytes);
        dest.writeLong(startTime);
        dest.writeLong(completeTime);
        dest.writeLong(updateTime);
        dest.writeInt(status);
        dest.writeLong(speed);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeParcelable(resourceExtBean, flags);
    }

    /**
     * Field initializers run first, so a default ResourceInfo is created and then replaced by the
     * parcelled one.
     */
    public ResourceFileBean(Parcel in) {
        this.gameId = in.readString();
        this.url = in.readString();
        this.iconUrl = in.readString();
        this.unzipPath = in.readString();
        this.savePath = in.readString();
        this.pkgName = in.readString();
        this.resourceName = in.readString();
        this.resourceId = in.readString();
        this.errorMsg = in.readString();
        this.currentBytes = in.readLong();
        this.totalBytes = in.readLong();
        this.startTime = in.readLong();
        this.completeTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readInt();
        this.speed = in.readLong();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        // ResourceInfo's own class loader is passed so that the nested Parcelable class can be
        // resolved while unparcelling.
        this.resourceExtBean = in.readParcelable(ResourceInfo.class.getClassLoader());
    }
}
