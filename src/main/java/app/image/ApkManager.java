/*
 * Keeps an in-memory index of installed user apps, both by package name in apkInfoMap and in
 * per-letter groups in letterGroups, where element 0 of every group is a header bean with mType 1.
 * The singleton constructor seeds one header per entry of LETTERS and then scans installed
 * packages. In special-market mode the scan runs only when the config allows it. Each package goes
 * through addApk, which puts the bean in the map at once and fills its signature, size, label and
 * letter later on a pooled thread, or inline. buildSortedList flattens the groups and stores each
 * group's start index, which getPosition then reads, so positions are only as fresh as the last
 * build. Static helpers also load icons, check whether packages are installed and read APK
 * signatures through reflection.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import app.common.base.storage.config.SystemConfigStore;
import app.text.LetterUtils;
import app.util.BaseUtils;
import app.util.DeviceInfo;
import app.util.Md5Utils;
import app.util.ThreadPoolManager;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;

import app.emoji.GameUpdateManager;
import app.net.request.callback.CallbackDispatcher;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * 管理安装列表
 */
public class ApkManager extends BaseUtils {
    /**
     * Holds beans keyed by package name. Entries are added by addApk and removed by uninstall. A
     * bean added asynchronously is visible here before its signature, label and letter are filled.
     */
    public ConcurrentHashMap<String, ApkInfoBean> apkInfoMap = new ConcurrentHashMap<>();
    /**
     * Set in the constructor. Every instance method that queries packages through it relies on
     * construction having reached that point.
     */
    public PackageManager packageManager = null;
    /**
     * Each list starts with a header bean (mType 1), followed by app beans (mType 0). addApk
     * changes the lists only while synchronized on this map.
     */
    public ConcurrentHashMap<String, List<ApkInfoBean>> letterGroups = new ConcurrentHashMap<>();
    public boolean loaded = false;
    /**
     * Replaced in place by setSpeedList and handed out as the same object by getSpeedPackageNames.
     */
    public List<String> speedPackageNames = new ArrayList<>();
    /**
     * This order is the group order of buildSortedList. "#" comes first and collects every label
     * whose first letter is not one of A to Z.
     */
    public static final List<String> LETTERS = Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
    /**
     * Counts "#" plus 26 letters, so 27.
     */
    public static final int LETTER_COUNT = LETTERS.size();

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    public static volatile ApkManager instance;

    /**
     * Reads the start index that buildSortedList stored on the group header. For example, if "#"
     * is empty and "A" holds two apps, both "#" and "A" get 0 and "B" gets 3. The letter must be a
     * key of letterGroups, or the call throws.
     */
    public int getPosition(String letter) {
        return letterGroups.get(letter).get(0).position;
    }

    /**
     * Returns a snapshot in map iteration order, with no sorting. Later map changes do not affect
     * it.
     */
    public List<ApkInfoBean> getAllApkInfos() {
        List<ApkInfoBean> ret = new ArrayList<>();
        ret.addAll(apkInfoMap.values());
        return ret;
    }

    /**
     * Hashes this app's first signing certificate with SHA-1 and formats each byte as two
     * uppercase hex digits joined by colons, so the bytes 0x0A, 0xFF give "0A:FF". Returns null on
     * any failure.
     */
    public String getSignatureSha1(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sign = pkgInfo.signatures;
            byte[] cs = sign[0].toByteArray();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] PubKey = digest.digest(cs);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < PubKey.length; i++) {
                // Masking with 0xFF turns a negative byte into 0–255 before hex conversion.
                // Without it, 0xFF would print as "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & PubKey[i]).toUpperCase(Locale.US);
                // Pads one-digit values: 0x0A gives "A", which becomes "0A", so every byte takes
                // exactly two characters.
                if (appendString.length() == 1)
                    sb.append("0");
                sb.append(appendString);
                // Puts a colon between pairs only, with none after the last pair.
                if (i < PubKey.length - 1) {
                    sb.append(":");
                }

            }
            return sb.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * 获取签名的十六进制字符串
     *
     * @return 签名的十六进制字符串
     */
    public String getSignatureHex(String packageName) {
        // Stays empty when the package is unknown or the lookup fails. On success it holds
        // Md5Utils.toHex of the raw first-signature bytes, with no hashing done here.
        String md5 = "";
        try {
            // Uses the instance packageManager, so it depends on the constructor having set it.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            //得到签名数组
            Signature[] signatures = packageInfo.signatures;
            //取第一个签名
            Signature signature = signatures[0];
            byte[] byteArray = signature.toByteArray();
            md5 = Md5Utils.toHex(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Returns the live list, not a copy. Callers see setSpeedList changes, and changes callers
     * make reach the manager.
     */
    public List<String> getSpeedPackageNames() {
        return speedPackageNames;
    }

    /**
     * Answers only for packages in apkInfoMap and loads the label anew on each call. It falls back
     * to the package name when the label is empty or the package is unknown.
     */
    public String getAppLabel(String pkgName) {
        ApkInfoBean apkInfo = apkInfoMap.get(pkgName);
        if (apkInfo != null) {
            CharSequence label = apkInfo.packageInfo.applicationInfo.loadLabel(packageManager);
            if (TextUtils.isEmpty(label)) {
                return pkgName;
            } else {
                return label.toString();
            }
        }
        return pkgName;
    }

    /**
     * Caches the label in mSequence: the first call loads it and later calls reuse it. An empty
     * label caches the package name instead. Beans already filled by addApk never trigger a load
     * here.
     */
    public static CharSequence getLabel(ApkInfoBean apkInfo) {
        if (TextUtils.isEmpty(apkInfo.mSequence)) {
            CharSequence sequence = apkInfo.packageInfo.applicationInfo.loadLabel(BoxApplication.instance.getPackageManager());
            apkInfo.mSequence = TextUtils.isEmpty(sequence) ? apkInfo.packageInfo.packageName : sequence;
        }
        return apkInfo.mSequence;
    }

    /**
     * Does nothing when the package has no launch intent. NEW_TASK is needed because a
     * non-Activity context cannot start an activity without it.
     */
    public static void launchPlugin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.cc.agentweb.plug");
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Tries the declared icon resource first, then the logo; an id above 0 means the manifest
     * declared one. Finally it calls loadIcon again outside any try, which yields the system
     * default icon. Returns null only for null input.
     */
    public static Drawable loadIcon(Context context, PackageInfo apkInfo) {
        if (apkInfo != null) {
            try {
                if (apkInfo.applicationInfo.icon > 0) {
                    return apkInfo.applicationInfo.loadIcon(context.getPackageManager());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (apkInfo.applicationInfo.logo > 0) {
                    return apkInfo.applicationInfo.loadLogo(context.getPackageManager());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return apkInfo.applicationInfo.loadIcon(context.getPackageManager());
        }
        return null;
    }

    /**
     * Returns true only when a real icon or logo was set. When the default icon is used because
     * loadDefault is true, the result is still false.
     */
    public static boolean loadIconInto(ImageView view, PackageInfo apkInfo, boolean loadDefault) {
        if (apkInfo != null) {
            try {
                if (apkInfo.applicationInfo.icon > 0) {
                    view.setImageDrawable(apkInfo.applicationInfo.loadIcon(view.getContext().getPackageManager()));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (apkInfo.applicationInfo.logo > 0) {
                    view.setImageDrawable(apkInfo.applicationInfo.loadLogo(view.getContext().getPackageManager()));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (loadDefault) {
            view.setImageResource(android.R.drawable.sym_def_app_icon);
        }

        return false;
    }

    /**
     * Exact, case-sensitive match. pkgName must not be null.
     */
    public static boolean isPluginPackage(String pkgName) {
        return pkgName.equals("com.cc.agentweb.plug") ||
                pkgName.equals("com.example.myapplication");
    }

    /**
     * areSystemPackagesInstalled needs every one of these to be present.
     */
    public static String[] SYSTEM_PACKAGES = {
            "com.google.android.gsf",
            "com.google.android.gms",
            "com.android.vending"
    };


    /**
     * A package counts as installed when the system can resolve its PackageInfo.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfoOrNull(context, packageName) != null;
    }


    /**
     * Only NameNotFoundException is caught, and it becomes null. GET_SIGNATURES makes the returned
     * info carry signatures.
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String pkgname) {
        PackageInfo info = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            info = packageManager.getPackageInfo(pkgname, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static boolean isPlugInstalled(Context context) {
        return isPackageInstalled(context, "com.cc.agentweb.plug");
    }

    /**
     * Stops at the first missing package.
     */
    public static boolean areSystemPackagesInstalled(Context context) {
        for (String pkg : SYSTEM_PACKAGES) {
            if (!isPackageInstalled(context, pkg)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Seeds a header-led list for each of the 27 letters before scanning, so addApk finds a group
     * for any letter it resolves. An exception anywhere is caught, leaving the manager with
     * whatever was filled by then.
     */
    public ApkManager() {
        try {
            for (String s : LETTERS) {
                List<ApkInfoBean> list = new ArrayList<ApkInfoBean>();
                ApkInfoBean apkInfo = new ApkInfoBean();
                apkInfo.mType = 1;
                apkInfo.letter = s;
                list.add(apkInfo);
                letterGroups.put(s, list);
            }
            packageManager = LibApplication.instance.getPackageManager();

            // 受限模式下由配置决定是否扫描已安装应用
            if (LibApplication.instance.isSpecialMarket()) {
                // In special-market mode the scan runs only when the config flag allows it.
                // Otherwise the map stays empty until addApk is called directly.
                if (SystemConfigStore.getInstance().getData().allowAppScan) {
                    scanInstalledApps();
                }
            } else {
                scanInstalledApps();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two threads that both saw null from each building one.
     */
    public static ApkManager getInstance() {
        if (instance == null) {
            synchronized (ApkManager.class) {
                if (instance == null) {
                    instance = new ApkManager();
                }
            }
        }
        return instance;
    }

    public PackageInfo getPackageInfo(String packageStr) {
        // Returns early because ConcurrentHashMap.get throws on a null key.
        if (packageStr == null) {
            return null;
        }

        // Reads only the cached index, never the system, so a package that was not scanned or
        // added returns null.
        ApkInfoBean apkInfo = apkInfoMap.get(packageStr);
        if (apkInfo != null) {
            return apkInfo.packageInfo;
        }

        return null;
    }

    public String getVersionName(String packageStr) {
        ApkInfoBean apkInfo = apkInfoMap.get(packageStr);
        if (apkInfo != null) {
            String versionName = apkInfo.packageInfo.versionName;
            // The instance returned here is discarded; only the static formatVersion produces the
            // result.
            DeviceInfo.getInstance();
            return DeviceInfo.formatVersion(versionName);
        }
        // Unknown packages get this fixed placeholder text instead of a version.
        return "无版本信息";
    }

    public int getVersionCode(String packageName) {
        ApkInfoBean apkInfo = apkInfoMap.get(packageName);
        if (apkInfo != null) {
            // Uses the int versionCode field of the cached PackageInfo. Unknown packages give 0.
            return apkInfo.packageInfo.versionCode;
        }
        return 0;
    }

    public PackageInfo getArchivePackageInfo(String path) {
        try {
            // Parses an APK file that need not be installed. Returns null on failure or when the
            // file cannot be parsed.
            return packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSignatureValid() {
        // getSignatureSha1 may return null; equals then gives false, so a failed lookup never
        // counts as a match.
        return getExpectedSignature()
                .equals(getSignatureSha1(getContext()));
    }


    public String getExpectedSignature() {
        // Uses the same colon-separated uppercase hex form that getSignatureSha1 produces.
        return "FA:61:65:CE:1F:50:52:17:C9:90:3E:11:33:1A:0A:C6:97:84:E1:5D";
    }


    public String getSignature(String pkg) {
        try {
            // Returns the value addApk computed. An unknown package throws here and falls through
            // to "". A bean whose fill step has not run or failed returns null.
            return apkInfoMap.get(pkg).signature;
        } catch (Exception e) {
        }

        return "";
    }

    public Iterator<ApkInfoBean> iterator() {
        // Iterates the live values. ConcurrentHashMap iterators are weakly consistent and never
        // throw ConcurrentModificationException.
        return apkInfoMap.values().iterator();
    }

    /**
     * Walks LETTERS in order. Every header gets the current size as its position, even when its
     * group is empty. Only groups with at least one app, header included, are appended. With "A"
     * holding two apps and "B" one, the list is [A-header, a1, a2, B-header, b1], and B's position
     * is 3.
     */
    public List<ApkInfoBean> buildSortedList() {
        List<ApkInfoBean> tempList = new ArrayList<ApkInfoBean>();
        for (String s : LETTERS) {
            List<ApkInfoBean> list = letterGroups.get(s);
            list.get(0).position = tempList.size();
            if (list.size() < 2)
                continue;

            tempList.addAll(list);
        }
        return tempList;
    }

    public int getArchiveVersionCode(String apkPath) {
        try {
            File apkFile = new File(apkPath);
            // Returns 0 early for a missing file. A file that cannot be parsed makes packageInfo
            // null, and the resulting exception also leads to 0.
            if (!apkFile.exists()) {
                return 0;
            }
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Set<String> getPackageNameSet() {
        // Returns a live view: later adds and removals show through it.
        return ((AbstractMap<String, ApkInfoBean>) apkInfoMap).keySet();
    }

    public List<String> getPackageNames() {
        List<String> ret = new ArrayList<>();
        // Copies the keys, so the result is unaffected by later changes.
        ret.addAll(((AbstractMap<String, ApkInfoBean>) apkInfoMap).keySet());
        return ret;
    }

    public boolean isInMap(String packageName) {
        return apkInfoMap.get(packageName) != null;
    }


    public void uninstall(final String packageName) {
        // The package must be in the map with its letter set. Otherwise the lookups below throw
        // before anything is removed.
        ApkInfoBean apkInfoBean = apkInfoMap.get(packageName);
        // Removes the bean from its letter group before removing it from the map.
        letterGroups.get(apkInfoBean.letter).remove(apkInfoBean);
        apkInfoMap.remove(packageName);

        DownloadListenerManager.getInstance().uninstallApp(packageName);

        // Sends a bean that carries only the package name to GameUpdateManager with code 1.
        GameInfoAndTagBean entity = new GameInfoAndTagBean();
        entity.game = new GameInfo();
        entity.game.packageName = packageName;
        GameUpdateManager.getInstance().onGameInfo(entity, 1);
    }

    public ApkInfoBean getApkInfo(String packageName) {
        return apkInfoMap.get(packageName);
    }

    /**
     * Static accessors that the anonymous Runnable in addApk uses to reach this manager's fields.
     */
    public static PackageManager getPackageManagerOf(ApkManager apkManager) {
        return apkManager.packageManager;
    }

    public static ConcurrentHashMap getLetterGroupsOf(ApkManager apkManager) {
        return apkManager.letterGroups;
    }

    /**
     * 通过反射 PackageParser 读取 APK 文件的签名（旧版本系统）
     */
    public Signature[] getSignaturesLegacy(String sourceDir) {
        // Uses the path-taking PackageParser constructor and the four-argument parsePackage.
        // collectCertificates then fills the parsed package's mSignatures field, which is read
        // back. Returns null on any failure.
        try {
            Class PackageParserClass = Class.forName("android.content.pm.PackageParser");
            Object pkgParser = PackageParserClass.getConstructor(String.class).newInstance(sourceDir);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            File sourceFile = new File(sourceDir);
            Method pkgParser_parsePackageMethod = PackageParserClass.getDeclaredMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
            Object pkgParserPkg = pkgParser_parsePackageMethod.invoke(pkgParser, sourceFile, sourceDir, displayMetrics, PackageManager.GET_SIGNATURES);
            Method pkgParser_collectCertificatesMethod = PackageParserClass.getDeclaredMethod("collectCertificates", pkgParserPkg.getClass(), int.class);
            pkgParser_collectCertificatesMethod.invoke(pkgParser, pkgParserPkg, PackageManager.GET_SIGNATURES);

            return (Signature[]) pkgParserPkg.getClass().getDeclaredField("mSignatures").get(pkgParserPkg);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSignatureString(String sourceDir) {
        try {
            // Picks the parser variant by API level 21. A null array or an empty signature list
            // throws and gives "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return getSignaturesFromParser(sourceDir)[0].toCharsString();
            } else {
                return getSignaturesLegacy(sourceDir)[0].toCharsString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 通过反射 PackageParser 读取 APK 文件的签名（API 21 及以上）
     */
    public Signature[] getSignaturesFromParser(String sourceDir) {
        // Same steps as getSignaturesLegacy, but with the no-argument constructor and
        // parsePackage(File, int).
        try {
            Class PackageParserClass = Class.forName("android.content.pm.PackageParser");
            Object pkgParser = PackageParserClass.getConstructor().newInstance();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            File sourceFile = new File(sourceDir);
            Method pkgParser_parsePackageMethod = PackageParserClass.getDeclaredMethod("parsePackage", File.class, int.class);
            Object pkgParserPkg = pkgParser_parsePackageMethod.invoke(pkgParser, sourceFile, PackageManager.GET_SIGNATURES);
            Method pkgParser_collectCertificatesMethod = PackageParserClass.getDeclaredMethod("collectCertificates", pkgParserPkg.getClass(), int.class);
            pkgParser_collectCertificatesMethod.invoke(pkgParser, pkgParserPkg, PackageManager.GET_SIGNATURES);
            return (Signature[]) pkgParserPkg.getClass().getDeclaredField("mSignatures").get(pkgParserPkg);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addApk(PackageInfo packageInfo, boolean async) {
        final ApkInfoBean apkInfo = new ApkInfoBean();
        apkInfo.packageInfo = packageInfo;

        // Puts the bean in the map before any field is filled, so lookups succeed at once while
        // signature, label and letter may still be null on the async path.
        apkInfoMap.put(packageInfo.packageName, apkInfo);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetches signatures again, because the PackageInfo passed in may lack them;
                    // the scan requests flags 0. The first signature's char string goes through
                    // Md5Utils.md5. On failure the signature stays null.
                    apkInfo.signature = Md5Utils.md5(getPackageManagerOf(ApkManager.this).getPackageInfo(packageInfo.packageName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Size of the base APK in bytes. File.length gives 0 if the path is missing.
                apkInfo.mFileLength = new File(packageInfo.applicationInfo.sourceDir).length();
                apkInfo.mSequence = packageInfo.applicationInfo.loadLabel(getPackageManagerOf(ApkManager.this));
                apkInfo.letter = String.valueOf((LetterUtils.getFirstLetter(apkInfo.mSequence.toString())));
                apkInfo.mType = 0;
                // Any result outside LETTERS, such as one from a label starting with a digit, is
                // filed under "#".
                if (!LETTERS.contains(apkInfo.letter)) {
                    apkInfo.letter = "#";
                }

                // Pooled runnables run at the same time, and ArrayList is not thread-safe. The
                // lock keeps group creation and appends from racing.
                synchronized (getLetterGroupsOf(ApkManager.this)) {
                    List<ApkInfoBean> list = (List<ApkInfoBean>) getLetterGroupsOf(ApkManager.this).get(apkInfo.letter);
                    // Builds a header-led list the same way the constructor does when the group is
                    // missing.
                    if (list == null) {
                        list = new ArrayList<ApkInfoBean>();
                        ApkInfoBean groupFlag = new ApkInfoBean();
                        groupFlag.mType = 1;
                        groupFlag.letter = apkInfo.letter;
                        list.add(groupFlag);

                        getLetterGroupsOf(ApkManager.this).put(apkInfo.letter, list);
                    }
                    list.add(apkInfo);
                }
            }
        };


        // Only the synchronous path notifies the listeners and requests update data for this one
        // package, then fills the bean on the caller's thread.
        if (async) {
            ThreadPoolManager.getInstance().executeCached(runnable);
        } else {
            DownloadListenerManager.getInstance().onSynced(packageInfo.packageName);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(packageInfo.packageName);
            // Requests update data for this one package, sent as a one-element JSON array string
            // such as ["pkg"]. On success the response is forwarded to notifyFirstUpdate.
            GameUpdateManager.getInstance().load(jsonArray.toString(), new CallbackDispatcher<List<GameInfoAndTagBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
                    super.onSuccess(responseBean);
                    GameUpdateManager.getInstance().notifyFirstUpdate(responseBean);
                }
            }, false);

            // Runs inline after the request is dispatched, so the bean is complete when addApk
            // returns.
            runnable.run();
        }
    }

    public void scanInstalledApps() {
        // Flags 0 fetch no signatures; addApk looks them up per package.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (int i = 0, count = packages.size(); i < count; i++) {
            PackageInfo packageInfo = packages.get(i);
            // Skips preinstalled apps and updated system apps, so only apps the user installed are
            // indexed. Each is added asynchronously.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                addApk(packageInfo, true);
            }
        }
    }

    public void setSpeedList(List<GameSpeedItemBean> itemBeanList) {
        // Null or empty input keeps the previous list. Otherwise the same list object is cleared
        // and refilled.
        if (itemBeanList != null && itemBeanList.size() > 0) {
            speedPackageNames.clear();
            for (GameSpeedItemBean item : itemBeanList) {
                this.speedPackageNames.add(item.packageName);
            }
        }
    }
}
