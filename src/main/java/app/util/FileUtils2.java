/*
 * Reads text from files, assets and streams into strings or line lists, and unpacks a zip from the
 * app's assets into a chosen storage root. The reading helpers swallow errors and return what they
 * have: an empty string or list, or whatever was read before the failure. readText and both
 * readFileText overloads end in readStream, which decodes with the platform default charset and
 * closes the stream it is given.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {

    /**
     * Each line is trimmed. A missing or unreadable file gives an empty list, and a failure
     * partway through returns the lines read so far.
     */
    public static ArrayList<String> readLines(File file) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                list.add(line.trim());
            }
            bufferedReader.close();
            inputStreamReader.close();

        } catch (Exception e) {

        }
        return list;
    }

    public static String readText(String logPath) {
        return readFileText(logPath);
    }

    public static final void extractAssetZip(Context context, String zipFile, String targetDir, final int dirType) {
        File dirFile;
        // dirType selects the root: 1 is external storage, 2 and 3 are Android/obb/<package> and
        // Android/data/<package> under it, and any other value is the parent of the internal files
        // directory.
        if (dirType == 1) {
            dirFile = Environment.getExternalStorageDirectory();
        } else if (dirType == 2) {
            dirFile = new File(Environment.getExternalStorageDirectory(),
                    "Android/obb/" + context.getPackageName());
        } else if (dirType == 3) {
            dirFile = new File(Environment.getExternalStorageDirectory(),
                    "Android/data/" + context.getPackageName());
        } else {

            dirFile = context.getFilesDir().getParentFile();
        }
        // An empty or null targetDir extracts straight into the root.
        if (!TextUtils.isEmpty(targetDir)) {

            dirFile = new File(dirFile, targetDir);

        }

        // Any exception ends extraction and leaves the files written so far.
        try {
            BufferedOutputStream bufferedOutputStream;
            ZipInputStream inflat = new ZipInputStream(context.getAssets().open(zipFile));
            ZipEntry zipEntry;
            while ((zipEntry = inflat.getNextEntry()) != null) {
                // 0x100000 is 1 MiB, used for both the read buffer and the output buffer.
                final int BUFFER = 0x100000;
                byte data[];
                int count;
                // Entry names are resolved against dirFile as given, which keeps the archive's
                // folder layout.
                File file = new File(dirFile, zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                }
                // Parent folders are created here for files whose directory entries come later in
                // the archive or are absent.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                data = new byte[BUFFER];
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), BUFFER);
                while ((count = inflat.read(data, 0, BUFFER)) != -1) {
                    bufferedOutputStream.write(data, 0, count);
                }
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
            inflat.close();
        } catch (Exception e) {

        }

    }

    public static String readAssetText(Context context, String textPath) {
        try {
            // A missing asset logs the error and gives an empty string.
            return readStream(context.getResources().getAssets().open(textPath));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String readStream(InputStream inputStream) {
        StringBuffer res = new StringBuffer();
        try {
            InputStreamReader in = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(in);
            String line = "";
            // readLine strips line endings and each line gets "\n" back, so "a\r\nb" becomes
            // "a\nb\n", with a trailing newline even if the source had none.
            while ((line = br.readLine()) != null) {
                res.append(line);
                res.append("\n");
            }
            br.close();
            in.close();
            // The caller's stream is closed here, so it cannot be reused after this call.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res.toString();
    }

    public static String readFileText(File file) {
        try {
            // A missing file gives an empty string without reaching readStream.
            if (!file.exists()) {
                return "";
            }

            InputStream inputStream = new FileInputStream(file);
            return readStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static ArrayList<String> readAssetLines(Context context, String textPath) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context
                    .getResources().getAssets().open(textPath));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // Trims lines and handles errors the same way as readLines, but reads from an
                // asset path.
                list.add(line.trim());
            }
            bufferedReader.close();
            inputStreamReader.close();

        } catch (Exception e) {

        }
        return list;
    }

    public static String readFileText(String logPath) {
        File file = new File(logPath);
        return readFileText(file);
    }

}
