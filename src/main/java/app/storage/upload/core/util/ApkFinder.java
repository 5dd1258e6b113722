/*
 * Finds the install path of an app among those PackageManager reports, skipping system apps.
 * findApkPath returns the publicSourceDir of the first non-system app whose path contains
 * packageName as a substring, or null if none does.
 */
package app.storage.upload.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public class ApkFinder {


    public static String findApkPath(Context context/** 上下文 */
            , String packageName /** findApkPath 对应包名 */) {
        String apkPath = null;

        PackageManager pm = context.getPackageManager();
        int flags = PackageManager.GET_META_DATA;
        List<ApplicationInfo> apps = pm.getInstalledApplications(flags);
        Iterator<ApplicationInfo> applicationInfoIterator = apps.iterator();
        while (applicationInfoIterator.hasNext()) {
            ApplicationInfo ai = applicationInfoIterator.next();
            if ((ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0) {// 非系统应用
                continue;
            }
            // Because this is a substring match, "com.a" also matches a path for "com.ab", so the
            // result depends on list order when names overlap.
            if (ai.publicSourceDir.contains(packageName)) {// 获取 apk 路径
                apkPath = ai.publicSourceDir;
                break;
            }
        }
        return apkPath;
    }
}
