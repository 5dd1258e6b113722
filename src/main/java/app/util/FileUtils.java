package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import app.message.FileCacheManager;
import app.resource.copy.StorageUtils;

/**
 * 文件工具: sizes, speeds and percents for the download views, and the files the app writes.
 */
public class FileUtils {

    /**
     * 格式化文件大小, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long bytes) {
        return StorageUtils.formatSize(bytes);
    }

    /**
     * 格式化下载速度, bytes per second, e.g. "1.50KB/s".
     */
    public static String formatSpeed(long bytesPerSecond) {
        return formatFileSize(bytesPerSecond) + "/s";
    }

    /**
     * 下载百分比 with two decimals, e.g. 1 of 3 gives "33.33%". An unknown total gives "0.00%".
     */
    public static String formatPercentDecimal(long current, long total) {
        float percent = total > 0 ? current * 100f / total : 0f;
        return new DecimalFormat("0.00").format(percent) + "%";
    }

    /**
     * The extension of the path with its dot, or the given default when the name has none.
     */
    public static String getExtension(String path, String defaultExtension) {
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        if (index < 0) {
            return defaultExtension;
        }
        return name.substring(index);
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Deletes a file or a whole directory. True when nothing is left at the path.
     */
    public static boolean deletePath(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deletePath(child.getAbsolutePath());
            }
        }
        return !file.exists() || file.delete();
    }

    public static void copyFile(File src, File dest) throws IOException {
        copyStreamToFile(new FileInputStream(src), dest, true, new byte[8192]);
    }

    /**
     * Writes the stream into the file, replacing it when overwrite is set, and closes the stream.
     */
    public static void copyStreamToFile(InputStream in, File dest, boolean overwrite, byte[] buffer) throws IOException {
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(dest, !overwrite)) {
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * A new picture file in the app's pictures folder under dirName, named by the format string
     * resource with the given time.
     */
    public static File createPictureFile(Context context, String dirName, String time, int nameFormatRes) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dirName);
        dir.mkdirs();
        return new File(dir, context.getString(nameFormatRes, time));
    }

    public static File createPosterFile(Context context) {
        return createPictureFile(context, "poster", "poster_" + System.currentTimeMillis() + ".png");
    }

    public static File createWaterMaskFile(Context context) {
        return createPictureFile(context, "water_mask", "water_mask_" + System.currentTimeMillis() + ".png");
    }

    private static File createPictureFile(Context context, String dirName, String name) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dirName);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * The text of the speed record file, or "" when there is none.
     */
    public static String readRecordText(Context context) {
        return FileUtils2.readFileText(FileCacheManager.getInstance().getLogFile(FileCacheManager.RECORD_FILE_NAME));
    }
}
