/*
 * Keeps a single log file at <files dir>/eAccount/Log/ipa_ol.ds in app-private storage and reads
 * or replaces its whole content. saveLog looks the file up through getExistingLogFile, falls back
 * to createLogFile when it is absent, and then hands it to writeFile, which overwrites rather than
 * appends. readFile returns the file as one string. Every method catches its own exceptions and
 * signals failure only by returning null or an empty string.
 */
package app.logs;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class LogFileStore {

    /**
     * Each call replaces the file content, so saving "" empties the log. If createLogFile returns
     * null, writeFile silently does nothing.
     */
    public static void saveLog(Context context, String content) {
        File toSaveFile = getExistingLogFile(context);
        if (toSaveFile == null || !toSaveFile.exists()) {
            toSaveFile = createLogFile(context);
        }
        writeFile(toSaveFile, content);
    }

    /**
     * Returns "" when the context is null or no log file exists.
     */
    public static String readFile(Context context) {
        String result = "";
        File f = getExistingLogFile(context);
        if (f != null && f.exists()) {
            StringBuilder sb = new StringBuilder();
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(f);
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                String line = null;
                while ((line = br.readLine()) != null) {
                    // readLine strips line breaks and none are added back, so a file holding
                    // "ab\ncd" reads as "abcd". Content whose newlines matter does not survive a
                    // save and read.
                    sb.append(line);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // If an exception occurs part-way through, the lines read so far are still returned.
            result = sb.toString();
        }
        return result;
    }

    /**
     * 写入文件
     *
     * @param f
     * @param content
     */
    public static void writeFile(File f, String content) {
        // Never creates the file, so callers such as saveLog must create it first or the write is
        // skipped.
        if (f == null || !f.exists()) {
            return;
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // The false flag truncates, so each write replaces the whole file.
            fw = new FileWriter(f, false);
            bw = new BufferedWriter(fw);
            // Null content is written as "", which leaves the truncated file empty.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            bw.write(content);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }// end try
    }

    /**
     * 判断是否存在缓存文件
     *
     * @param context
     * @return
     */
    public static File getExistingLogFile(Context context) {
        // Returns null when the context is null, when the directory or file is missing, or when
        // building the path throws. It creates nothing.
        String dstPath = "";
        if (context != null) {
            try {
                dstPath = context.getFilesDir() + "/eAccount" + "/" + "Log" + "/";
                File desdir = new File(dstPath);
                if (!desdir.exists()) {
                    return null; // 本地无日志文件
                } else {
                    File destfile = new File(desdir, "ipa_ol.ds");
                    if (destfile.exists()) { // 日志文件存在
                        return destfile;
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 新建日志文件
     *
     * @param context
     * @return
     */
    public static File createLogFile(Context context) {
        // Creates the directory tree when needed and deletes any file already at that path, so the
        // log starts out empty.
        String dstPath = "";
        if (context != null) {
            try {
                dstPath = context.getFilesDir() + "/eAccount" + "/" + "Log" + "/";
                File desdir = new File(dstPath);
                if (!desdir.exists()) {
                    desdir.mkdirs();
                }
                File destfile = new File(desdir, "ipa_ol.ds");
                if (destfile.exists()) { // 日志文件存在
                    destfile.delete();
                }
                // If creation fails without throwing, the File is still returned, and writeFile's
                // exists() check then skips the write.
                destfile.createNewFile();
                return destfile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

}
