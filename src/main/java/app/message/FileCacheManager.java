/*
 * Resolves the app's file locations and does small file reads and writes. Download, archive,
 * resource, log and channel folders sit under external storage, archive records in internal
 * storage, and a home-data cache file in the cache directory. The constructor, reached through
 * getInstance(), calls init with the application and then fixes the folder fields. Most path
 * getters create the parent folder with mkdirs before returning a path. getRecordPackageNames
 * joins the saved archive record with ApkManager's package names into one JSON list.
 */
package app.message;

import android.os.Environment;

import app.image.ApkManager;
import app.view.ripple.JsonUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.LocalPackageInfoBean;

import app.util.BaseUtils;
import app.util.FileUtils;
import app.util.FileUtils2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件缓存工具类
 */

public class FileCacheManager extends BaseUtils {

    //普通文件存储路径
    public File apkDir = null;
    public File wandoujiaDir = null;

    public File archiveDir = null;
    public File resourceDir = null;

    //日志
    public File logDir = null;

    /**
     * Concurrent map, so it can be shared across threads without extra locking.
     */
    public Map<String, List<String>> resourceNameMap = new ConcurrentHashMap<>();

    public FileCacheManager() {
        init(BoxApplication.instance);

        //普通文件存放路径
        apkDir = new File(Environment.getExternalStorageDirectory(), "gamebox/apk");

        archiveDir = new File(Environment.getExternalStorageDirectory(), "gamebox/archive");
        resourceDir = new File(Environment.getExternalStorageDirectory(), "gamebox/resource");
        logDir = new File(Environment.getExternalStorageDirectory(), "gamebox/log");
        wandoujiaDir = new File(Environment.getExternalStorageDirectory(), "gamebox/wandoujia");
    }

    public static volatile FileCacheManager instance;

    public static FileCacheManager getInstance() {
        if (null == instance) {
            synchronized (FileCacheManager.class) {
                if (null == instance) {
                    instance = new FileCacheManager();
                }
            }
        }

        return instance;
    }

    public static final String ARCHIVE_SUFFIX = ".archive";
    public static final String TEMP_SUFFIX = ".temp";
    public static final String ARCHIVE_ROOT_DIR = "QI_NIU"; // 存档文件根目录
    public static final String RECORD_FILE_NAME = "record.data";

    public static final String HOME_GAME_DATA_FILE_NAME = "homeGameData.json";

    public final String getRootDir() {
        // Lives in internal app storage, unlike the other folders; no folder is created here.
        File file = new File(appContext.getFilesDir(), ARCHIVE_ROOT_DIR);

        return file.getAbsolutePath();
    }

    public String getResourceDir(String packageName) {
        File file = new File(resourceDir, packageName);
        // The per-package folder is created as a side effect; the returned path is the .temp file
        // inside it, e.g. package "p" gives resource/p/p.temp.
        file.mkdirs();

        file = new File(file, packageName + TEMP_SUFFIX);

        return file.getAbsolutePath();
    }

    private String readFileText(String file) throws IOException {
        StringBuilder result = new StringBuilder();
        File textFile = new File(file);
        if (textFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(textFile.getAbsolutePath()));
            while (true) {
                String line = reader.readLine();
                // readLine strips line endings and nothing re-adds them, so a multi-line file
                // comes back as one joined line; a missing file yields "".
                if (line == null) break;
                result.append(line);
            }
            reader.close();
        }
        return result.toString();
    }

    private void writeFileText(String file, String text) throws IOException {
        File textFile = new File(file);
        if (!textFile.exists()) {
            textFile.createNewFile();
        }

        // FileWriter without append truncates, so the text replaces the previous contents.
        BufferedWriter writer = new BufferedWriter(new FileWriter(file));
        writer.write(text);
        writer.flush();
        writer.close();
    }

    public String getHomeGameDataCache() {
        try {
            File file = new File(getContext().getCacheDir(), HOME_GAME_DATA_FILE_NAME);
            return readFileText(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void saveHomeGameDataCache(String data) {
        try {
            File file = new File(getContext().getCacheDir(), HOME_GAME_DATA_FILE_NAME);
            writeFileText(file.getAbsolutePath(), data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getArchiveFile(String packageName) {
        File file = new File(archiveDir, packageName);
        file.mkdirs();

        file = new File(file, packageName + ARCHIVE_SUFFIX);
        return file;
    }

    public final String getRecordPackageNames() {
        List<String> packageNames = new ArrayList<>();
        List<String> getPackageNames = ApkManager.getInstance().getPackageNames();

        File file = new File(archiveDir, RECORD_FILE_NAME);
        // Without a record file, or with an empty record, the ApkManager list is returned
        // unchanged.
        if (file.exists()) {
            String data = FileUtils2.readText(file.getAbsolutePath());
            List<LocalPackageInfoBean> packageInfoList = JsonUtils.getParser().parseList(data, LocalPackageInfoBean.class);
            int size = packageInfoList.size();
            if (size > 0) {
                LocalPackageInfoBean packageInfo;
                String packageName;
                for (int i = 0; i < size; i++) {
                    packageInfo = packageInfoList.get(i);
                    packageName = packageInfo.packageName;
                    // Record names come first, then package names not yet listed, each once:
                    // record [a, b] with packages [b, c] gives ["a","b","c"].
                    if (!packageNames.contains(packageName)) {
                        packageNames.add(packageName);
                    }
                }

                String tmpName;
                int sizeTwo = getPackageNames.size();
                for (int j = 0; j < sizeTwo; j++) {
                    tmpName = getPackageNames.get(j);
                    if (!packageNames.contains(tmpName)) {
                        packageNames.add(tmpName);
                    }
                }

                String result = JsonUtils.getParser().toJson(packageNames, String.class);

                return result;
            }
        }

        return JsonUtils.getParser().toJson(getPackageNames, String.class);
    }

    public File getLogFile(String fileName) {
        logDir.mkdirs();

        return new File(logDir, fileName);
    }

    public String getArchiveFilePath(String packageName, String userID, String gameAreaID, String gameID, long timestamp) {
        File file = new File(archiveDir, packageName);
        file.mkdirs();

        // Each field is wrapped in brackets: user u1, area 2, game 9 and timestamp 100 give
        // "[u1][2][9][100].archive" inside the package's archive folder.
        file = new File(file, String.format("[%s][%s][%s][%s]" + ARCHIVE_SUFFIX, userID, gameAreaID, gameID, timestamp));
        String value = file.getAbsolutePath();

        return value;
    }

    public final boolean isArchiveDirReady() {
        // The archive folder is deleted only after the apk folder delete succeeds; true needs both
        // deletes to report success.
        if (FileUtils.deletePath(apkDir.getAbsolutePath())) {
            return FileUtils.deletePath(archiveDir.getAbsolutePath());
        }
        return false;
    }

    /**
     * 下载目录
     */
    public String getApkDirPath() {
        return apkDir.getAbsolutePath();
    }

    /**
     * 豌豆荚下载目录
     */
    public File getWandoujiaDir() {
        // mkdirs runs on every call, so the folder exists before it is returned.
        wandoujiaDir.mkdirs();

        return wandoujiaDir;
    }

    public String getApkFilePath(String packageName, String version) {
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

        // Names follow package_version.apk, so two versions of one package get separate files.
        File file = new File(apkDir, packageName + "_" + version + ".apk");
        String value = file.getAbsolutePath();

        return value;
    }

    public String getWandoujiaFilePath(String packageName, String version) {
        wandoujiaDir.mkdirs();

        File file = new File(wandoujiaDir, packageName + "_" + version + ".apk");
        String value = file.getAbsolutePath();

        return value;
    }

    public String getApkOrCapkFilePath(String packageName, String version, int gameSuffixType) {
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        // Only type 2 gives ".capk"; every other value gives ".apk", e.g. "p", "1.0" and 2 give
        // p_1.0.capk.
        String suffix = gameSuffixType == 2 ? ".capk" : ".apk";
        File file = new File(apkDir, packageName + "_" + version + suffix);
        return file.getAbsolutePath();
    }

    public String getCacheSize() {
        return "5.5M";
    }

    public String getVersionCode() {
        return "129983786";
    }

    @Override
    public String getPrefsName() {
        return "CacheUtils";
    }

}
