/*
 * Turns a Uri into a local file, finds external storage, and copies a file or an app asset to
 * disk. resolveFileUri maps content URIs to a file URI through the media DATA column, and toFile
 * wraps the result in a File. The copy helpers stream data through a 1 KiB buffer.
 */
package app.storage.upload.core.util;

import app.config.Logger;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static Uri resolveFileUri(Context context, Uri uri) {
        if (!uri.toString().startsWith("file")) {//content 转 "file://"
            String path = null;
            if (uri != null && "content".equals(uri.getScheme())) {
                ContentResolver contentResolver = context.getContentResolver();
                // Only the DATA column is requested; the path is read from it in the first row, if present.
                Cursor cursor = contentResolver.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor != null) {
                    try {
                        int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (column >= 0 && cursor.moveToFirst()) {
                            path = cursor.getString(column);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } else {
                path = uri.getPath();
            }
            return Uri.parse("file://" + path);
        }
        return uri;
    }

    public static File toFile(Context context, Uri uri) {
        uri = resolveFileUri(context, uri);
        try {
            // Any exception from building the File, such as one caused by a null path, is caught
            // and turned into a null return.
            return new File(uri.getPath());
        } catch (Exception e) {
        }
        return null;
    }

    public static String getExternalStorageRoot() {
        String state = android.os.Environment.getExternalStorageState();
        // Returns null unless external storage is mounted read-write, because MEDIA_MOUNTED does
        // not include the read-only state.
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            return sdcardDir.getAbsolutePath();
        }
        return null;
    }

    public static void copyFile(String src, String dest) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File file = new File(dest);
            // An existing destination is deleted first. If the delete fails, the copy still goes
            // ahead and FileOutputStream truncates the file.
            if (file.exists()) {
                if (file.delete() == false) {
                    Logger.warn("failed to delete " + dest);
                }
            }
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dest);
            int readLen = 0;
            byte[]buf = new byte[1024];
            while ((readLen = fis.read(buf)) != -1) {
                fos.write(buf, 0, readLen);
            }

            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
           try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     *
     * @param strToLoad  assets资源文件
     * @param context
     * @param pathToSave  将strToLoad 文件复制到磁盘的路径
     * @return
     * @throws IOException
     */
    //读取assets下的文件
    public static File copyAsset(String strToLoad, Context context, String pathToSave)
            throws IOException {
        InputStream in = context.getAssets().open(strToLoad);
        // The asset name is resolved under pathToSave, so "dir/a.txt" lands in
        // pathToSave/dir/a.txt, and mkdirs creates any missing directories.
        File output = new File(pathToSave, strToLoad);
        output.getParentFile().mkdirs();

        OutputStream out = new FileOutputStream(output);
        byte[] buffer = new byte[1024];
        int s = 0;
        while ((s = in.read(buffer)) != -1) {
            // A zero-length read is handled by reading a single byte, so the loop moves forward
            // instead of spinning. A -1 from that read ends the copy.
            if (s == 0) {
                int data = in.read();
                if (data < 0)
                    break;
                out.write(data);
            } else
                out.write(buffer, 0, s);
        }
        out.close();
        return output;
    }
}
