/*
 * Copies entries of an opened zip archive into external storage, writing each one through a stream
 * that SafStorage opens rather than directly through File. copyFiles and copyFilesWithFlag take
 * their entries and destination paths from a manifest's expansion list. copyObbFiles takes a ready
 * list of entries and places them under Android/data/<libName>/files. Both copy methods first fill
 * a map through SafStorage.getDocumentFile and hand that same map to every openFileForWrite call.
 * They then stream each entry in 8 KB chunks, retry a failed chunk by reopening the output, and
 * report each chunk's byte count to the listener.
 */
package app.resource.copy;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import archive.zip.reader.ZipArchive;
import archive.zip.reader.entry.ZipEntry2;
import archive.zip.reader.io.stream.ZipEntryStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.List;

public class XApkFileHelper {
    public static final String TAG = "XApkFileHelper";

    /**
     * Passes isObb as true; that flag is used only by SafStorage.getDocumentFile.
     */
    public static void copyFiles(String libName, ZipArchive archive, HashMap<String, ZipEntry2> zipEntryMap, CapkManifest manifest, CapkInstaller.ProgressListener listener) throws Exception {
        copyFilesWithFlag(libName, archive, zipEntryMap, manifest, listener, true);
    }
    /**
     * For each expansion in the manifest, looks up the zip entry by the item's file name and
     * writes it to the item's install path relative to the external storage root. Any failure
     * closes both streams and is rethrown as one generic Exception, with the original only
     * printed. Failures include a path outside the root or three failed writes of one chunk. The
     * loop stops there, so later expansions are skipped and earlier ones stay written.
     */
    public static void copyFilesWithFlag(String libName, ZipArchive archive, HashMap<String, ZipEntry2> zipEntryMap, CapkManifest manifest, CapkInstaller.ProgressListener listener, boolean isObb) throws Exception {
        ZipEntryStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        Log.e("XApkFileHelper", "copyFileAndroidR");
        // Filled once by SafStorage.getDocumentFile and then reused by every openFileForWrite call
        // for all entries.
        HashMap<String, DocumentNode> docfileList = new HashMap<>();
        SafStorage.getDocumentFile(docfileList, isObb, libName);
        // One 8 KB buffer serves all entries; bbf wraps this same array, so each write sends
        // exactly the bytes the last read placed in it.
        byte[] buffer = new byte[8192];
        for (InstallItem install : manifest.getExpansions()) {
            // offset counts bytes already written for this entry. The channel is positioned at it,
            // so a chunk retried after reopening lands in the same place: after two full chunks,
            // the third goes to byte 16384.
            long offset = 0;
            ZipEntry2 apk = zipEntryMap.get(install.getFile());
            inputStream = archive.getInputStream(apk);
            fileOutputStream = null;

            try {
                FileChannel dstChannel = null;
                File desFile = new File(Environment.getExternalStorageDirectory(), install.getInstallPath());
                // Canonical paths are compared, so an install path such as ../x that climbs out of
                // the storage root is refused before any byte is written.
                if (!isInside(Environment.getExternalStorageDirectory(), desFile)) {
                    throw new IOException("Invalid install path: " + install.getInstallPath());
                }
                ByteBuffer bbf = ByteBuffer.wrap(buffer);
                while (true) {

                    int len;
                    len = inputStream.read(buffer);
                    if (len == -1) {
                        // The output is opened lazily on the first chunk, so an empty entry ends
                        // here with fileOutputStream still null and no file opened.
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        inputStream.close();
                        break;
                    } else {
                        // 写入失败时重新打开文件，最多尝试3次
                        for (int i = 0; i < 3; i++) {
                            try {

                                if (fileOutputStream == null) {

                                    // Reached on the first chunk and after every failed attempt,
                                    // because the catch below nulls the stream.
                                    fileOutputStream = SafStorage.openFileForWrite(docfileList, desFile.getAbsolutePath(), true, false);
                                    dstChannel = fileOutputStream.getChannel();
                                }
                                // Resets the window to the first len bytes, since the previous
                                // write moved the position up to the old limit.
                                bbf.position(0);
                                bbf.limit(len);
                                dstChannel.position(offset);
                                dstChannel.write(bbf);
                                offset += len;

                                if (listener != null) {
                                    // The listener receives this chunk's size, not a running
                                    // total, so it has to add the values itself.
                                    listener.onProgress(len);
                                }
                                // Leaves the retry loop after a successful write, so the check
                                // below runs only after a failed attempt.
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Closing and nulling makes the next attempt open a fresh stream
                                // and channel.
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                    fileOutputStream = null;

                                }
                            }
                            // On the third failed attempt (i = 2) the entry is abandoned.
                            if (i == 3 - 1) {
                                throw new Exception("AndroidData--obb--failure");

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                // Every failure, whatever its cause, becomes this same message for the caller.
                throw new Exception("AndroidData--obb--failure");
            }
        }
    }

    /**
     *
     * 复制条目到 Android/data/<包名>/files 目录下
     *
     */

    public static void copyObbFiles(List<ZipEntry2> zipEntries, ZipArchive archive, String libName, String packageName, CapkInstaller.ProgressListener listener) throws Exception {
        ZipEntryStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        Log.e("XApkFileHelper", "hhhhh-copyFileAndroidR");
        HashMap<String, DocumentNode> docfileList = new HashMap<>();
        SafStorage.getDocumentFile(docfileList, false, libName);

        byte[] buffer = new byte[8192];
        for (ZipEntry2 entry : zipEntries) {
            long offset = 0;
            inputStream = archive.getInputStream(entry);
            fileOutputStream = null;

            try {
                FileChannel dstChannel = null;
                File desFile = null;
                if (TextUtils.isEmpty( packageName)){
                    desFile = new File(Environment.getExternalStorageDirectory(), "Android/data/" + libName + "/files/" + entry.getName());
                } else {
                    desFile = new File(Environment.getExternalStorageDirectory(), "Android/data/" + libName + "/files/" + packageName + entry.getName());

                }
                // The containment check uses the files directory rather than the storage root, so
                // an entry name whose .. parts leave files is refused.
                File filesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + libName + "/files");
                if (!isInside(filesDir, desFile)) {
                    throw new IOException("Invalid entry name: " + entry.getName());
                }
                ByteBuffer bbf = ByteBuffer.wrap(buffer);
                while (true) {
                    int len;
                    len = inputStream.read(buffer);
                    if (len == -1) {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        inputStream.close();
                        break;
                    } else {
                        // 写入失败时重新打开文件，最多尝试3次
                        for (int i = 0; i < 3; i++) {
                            try {


                                if (fileOutputStream == null) {
                                    // Same write scheme as copyFilesWithFlag: lazy open, a write
                                    // positioned at offset, and up to three attempts per chunk.
                                    fileOutputStream = SafStorage.openFileForWrite(docfileList, desFile.getAbsolutePath(), true, false);
                                    dstChannel = fileOutputStream.getChannel();
                                }
                                bbf.position(0);
                                bbf.limit(len);
                                dstChannel.position(offset);
                                dstChannel.write(bbf);
                                offset += len;

                                if (listener != null) {
                                    listener.onProgress(len);

                                }
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                    fileOutputStream = null;

                                }
                            }
                            // A third failure ends the whole copy; the outer catch replaces this
                            // message with its own.
                            if (i == 3 - 1) {
                                throw new Exception("hhhhh-AndroidData--failure");

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                throw new Exception("hhhhh-AndroidData---failure");
            }
        }
    }

    /**
     * Canonical paths resolve . and .. segments first. The separator is appended before the prefix
     * test so that a sibling such as /x/files2 does not count as inside /x/files. The base
     * directory itself counts as inside.
     */
    private static boolean isInside(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }
}
