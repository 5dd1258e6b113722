/*
 * Reads free and total byte counts for external storage, the data partition and the download cache
 * with StatFs, and formats byte counts for display. External queries first check the mount state
 * and return -1 when storage is not mounted. hasEnoughSpace and getAvailableSize build on these
 * queries.
 */
package app.resource.copy;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class StorageUtils {
    /**
     * 判断外部存储是否可用
     * <p>
     * 外部存储可用
     */
    public static boolean isExternalMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only is treated as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储是否有足够的空间
     *
     * @param size 空间大小
     * @return true 空间足够
     */
    public static boolean hasEnoughSpace(long size) {
        long availableSize = getExternalAvailableSize();
        // Strict comparison: a size equal to the free space gives false, and -1 from unmounted
        // storage also gives false.
        return availableSize > 0 && size < availableSize;
    }

    /**
     * 格式化空间大小
     *
     * @param bytes 空间大小
     * @return 空间大小字符串
     */
    public static String formatSize(long bytes) {
        // Zero or negative input returns "0" with no unit.
        if (bytes <= 0) return "0";

        String[] digits = {"B", "KB", "MB", "GB", "TB"};
        // Takes the whole part of log base 1024: 1536 bytes gives index 1, and the output is
        // "1.50KB".
        int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        return decimalFormat.format(bytes / Math.pow(1024, unitIndex)) + digits[unitIndex];
    }

    /**
     * 获取自动选择可用的存储空间
     *
     * @param context
     * @return
     */
    public static long getAvailableSize(Context context) {
        // Falls back to the data partition when external storage is not mounted.
        if (StorageUtils.isExternalMounted()) {

            String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs stat = new StatFs(fileDir);
            // Block size and count are stored as long before multiplying, so the product does not
            // overflow int.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return blockSize * availableBlocks;
        } else {
            return StorageUtils.getInternalAvailableSize();
        }
    }

    /**
     * 获取外部存储空间剩余大小
     *
     * @return -1表示外部存储不可用
     */
    public static long getExternalAvailableSize() {
        if (!isExternalMounted()) return -1;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取外部存储空间总大小
     *
     * @return -1表示外部存储不可用
     */
    public static long getExternalTotalSize() {
        if (!isExternalMounted()) return -1;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // Total blocks, counting used and free ones.
        long blockCount = stat.getBlockCount();//所有的块
        return blockSize * blockCount;
    }

    /**
     * 获取下载缓存目录剩余大小
     *
     * @return
     */
    public static long getDownloadCacheAvailableSize() {
        // Free space on the download cache directory's file system, with no mount check.
        StatFs stat = new StatFs(Environment.getDownloadCacheDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取数据目录剩余大小
     *
     * @return
     */
    public static long getDataAvailableSize() {
        // Free space on the data partition; it returns the same value as getInternalAvailableSize.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取数据目录总空间大小
     *
     * @return
     */
    public static long getDataTotalSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();//所有的块
        return blockSize * blockCount;
    }

    /**
     * 获取内部存储空间剩余大小
     *
     * @return
     */
    public static long getInternalAvailableSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }
}
