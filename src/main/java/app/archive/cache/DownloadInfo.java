/*
 * Holds one archive download's identity, source URL, target path, progress and status, and carries
 * it between Android components as a Parcelable. buildArchiveFileBean fills a fresh record from
 * server archive data and game info. DownloadTask then changes the same object as it runs and
 * persists it. The status constants are the values stored in status. writeToParcel and the Parcel
 * constructor must use the same field order.
 */
package app.archive.cache;

import android.os.Parcel;
import android.os.Parcelable;

import app.message.FileCacheManager;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.game.GameInfo;

public class DownloadInfo implements Parcelable {

    public static final String KEY_UPDATE_TIME = "update_time";
    // 空闲
    public static final int TYPE_DOWN_IDE = 1;
    // 运行
    public static final int TYPE_DOWN_RUNNING = 4;
    // 等待
    public static final int TYPE_DOWN_WAIT = 8;
    // 失败
    public static final int TYPE_DOWN_FAIL = 32;
    // 暂停
    public static final int TYPE_DOWN_PAUSE = 16;
    // 取消
    public static final int TYPE_DOWN_CANCEL = 64;
    // 下载完成
    public static final int TYPE_DOWN_SUCCESS = 128;
    // 下载已完成
    public static final int TYPE_DOWN_LOCAL = 256;

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public DownloadInfo() {
    }

    public int gameId;
    public int archiveId;

    // 归档地址
    public String url;
    // 图标地址
    public String iconUrl;
    // 保存路径
    public String savePath;

    // 包名
    public String pkgName;
    // 归档名称
    public String archiveName;
    // 失败信息
    public String errorMsg;

    // 已经下载的
    public long currentBytes = 0;
    // 文件总大小
    public long totalBytes = 1;
    // 开始下载时间
    public long startTime = -1;
    // 下载完成时间
    public long completeTime = -1;
    // 更新时间
    public long updateTime = -1;
    // 状态
    public int status = TYPE_DOWN_IDE;
    // 速度
    public long speed = 0;
    // 版本号
    public int versionCode = 0;
    // 版本名称
    public String versionName = "";
    // 其他信息
    public String ext = "";
    /**
     * Carried through the parcel but never set by buildArchiveFileBean, so it stays 0 unless a
     * caller assigns it.
     */
    public int viewType = 0;

    /**
     * Returns 1 in place of 0, so a fileSize of 0 from the server still gives a non-zero divisor;
     * any other value, negative ones included, is returned unchanged.
     */
    public long getTotalBytes() {
        return totalBytes == 0 ? 1 : totalBytes;
    }

    /**
     * Copies ids, URL, name, update time, size and version from the archive, and the icon and
     * package name from the game; archiveBean, gameInfo and gameInfo.versionInfo must be non-null.
     * savePath comes from FileCacheManager, built from package name, archive name, id, version
     * name and update time. Progress fields keep their defaults and status stays TYPE_DOWN_IDE.
     */
    public static DownloadInfo buildArchiveFileBean(ArchiveBean archiveBean, GameInfo gameInfo) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.gameId = archiveBean.gameId;
        downloadInfo.archiveId = archiveBean.id;
        downloadInfo.url = archiveBean.url;
        downloadInfo.iconUrl = gameInfo.versionInfo.icon;
        downloadInfo.archiveName = archiveBean.name;
        downloadInfo.pkgName = gameInfo.packageName;
        downloadInfo.updateTime = archiveBean.updateTime;
        downloadInfo.savePath = FileCacheManager.getInstance().getArchiveFilePath(
                gameInfo.packageName, archiveBean.name, String.valueOf(archiveBean.id),
                archiveBean.versionName, archiveBean.updateTime);
        downloadInfo.totalBytes = archiveBean.fileSize;
        downloadInfo.versionCode = archiveBean.versionCode;
        downloadInfo.versionName = archiveBean.versionName;
        downloadInfo.ext = "";
        return downloadInfo;
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads in exactly the same
        // sequence. Adding or reordering a field needs the same change there, or every later value
        // lands in the wrong field.
        dest.writeInt(this.gameId);
        dest.writeInt(this.archiveId);
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeString(this.savePath);
        dest.writeString(this.pkgName);
        dest.writeString(this.archiveName);
        dest.writeString(this.errorMsg);
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.totalBytes);
        dest.writeLong(this.startTime);
        dest.writeLong(this.completeTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.status);
        dest.writeLong(this.speed);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.ext);
        dest.writeInt(this.viewType);
    }

    /**
     * Reads the values back in writeToParcel's order; CREATOR calls it.
     */
    public DownloadInfo(Parcel in) {
        this.gameId = in.readInt();
        this.archiveId = in.readInt();
        this.url = in.readString();
        this.iconUrl = in.readString();
        this.savePath = in.readString();
        this.pkgName = in.readString();
        this.archiveName = in.readString();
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
        this.ext = in.readString();
        this.viewType = in.readInt();
    }
}
