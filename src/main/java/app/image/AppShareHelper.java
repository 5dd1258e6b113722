/*
 * Collects app-level helpers behind a lazily created singleton: manifest meta-data lookups,
 * launching, installing and uninstalling packages, reading APK signatures by reflection, clipboard
 * access, camera capture and outside-link launches. The install flow shares state through two
 * fields: installApk records url→path in downloadPaths, which getDownloadPath reads and removeUrl
 * clears. installApk also refuses any url still present in downloadingUrls, and clears the url
 * from that list two seconds after each attempt. Most methods catch Exception, so a failure shows
 * up as a null, empty or default return, or as nothing happening.
 */
package app.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import cn.jaldenex.R;
import cn.jaldenex.app.NoticeActivity;
import cn.jaldenex.lib.application.LibApplication;

import app.util.BaseUtils;
import app.util.Md5Utils;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;

import app.core.presenter.base.PermissionRequestPresenter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AppShareHelper extends BaseUtils {
    /**
     * getInstance uses double-checked locking, which relies on this field being volatile so that
     * another thread never sees a partly built instance.
     */
    public static volatile AppShareHelper instance;

    /**
     * Maps a download url to the local APK path passed to installApk; an entry stays until
     * removeUrl drops it.
     */
    public ConcurrentMap<String, String> downloadPaths = new ConcurrentHashMap<>();
    /**
     * A url in this list makes installApk show a toast and stop; within this class, entries are
     * only ever removed, two seconds after an install attempt.
     */
    public List<String> downloadingUrls = new ArrayList<>();

    public static AppShareHelper getInstance() {
        if (instance == null) {
            synchronized (AppShareHelper.class) {
                if (instance == null) {
                    instance = new AppShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads an integer manifest meta-data value from the named package. It returns 0 when the key
     * is absent, which is the Bundle default. It also returns 0 when the package is missing or has
     * no meta-data, because the resulting exception is caught.
     */
    public static int getMetaInt(Context context, String packageName, String name) {
        int value = 0;
        try {
            PackageManager localPackageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = localPackageManager.getApplicationInfo
                    (packageName, PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getInt(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Starts the package's launcher entry. An empty name, a package without a launch intent, or a
     * failing start all end silently; NEW_TASK lets a non-Activity context start it.
     */
    public static void launchApp(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        try {
            Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (localIntent != null) {
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as getMetaInt, but for strings. A missing package yields an empty string, while
     * a present bundle without the key yields null from Bundle.getString.
     */
    public static String getMetaString(Context context, String packageName, String name) {
        String value = "";
        try {
            PackageManager localPackageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = localPackageManager.getApplicationInfo
                    (packageName, PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Asks a camera app to write the picture to the URI built for file; the outcome arrives in the
     * activity's onActivityResult under the request code.
     */
    public static void takePhoto(Activity activity, File file, int request) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = PermissionRequestPresenter.getImageUri(activity, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor that the delayed task in installApk uses to reach the shared list.
     */
    public static List getDownloadingUrls(AppShareHelper helper) {
        return helper.downloadingUrls;
    }

    // Reads the archive's signatures through the hidden PackageParser API
    public Signature[] getSignaturesFromArchive(String apkPath) {

        try {
            // Uses the constructor taking the archive path, then the four-argument parsePackage,
            // and runs collectCertificates on the parsed package before reading its mSignatures
            // field. A missing method or field, or a parse failure, lands in the catch and gives a
            // null return.
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            Object packageParser = packageParserClass.getConstructor(new Class[]{String.class}).newInstance(new Object[]{apkPath});

            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            localDisplayMetrics.setToDefaults();

            File sourceFile = new File(apkPath);

            Method pkgParserPkgMethod = packageParserClass.getDeclaredMethod("parsePackage",
                    new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
            Object pkg = pkgParserPkgMethod.invoke(packageParser,
                    new Object[]{sourceFile, apkPath, localDisplayMetrics, PackageManager.GET_SIGNATURES});
            Method collectCertificatesMethod = packageParserClass.getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), int.class});
            collectCertificatesMethod.invoke(packageParser, new Object[]{pkg, PackageManager.GET_SIGNATURES});
            return (Signature[]) pkg.getClass().getDeclaredField("mSignatures").get(pkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public Signature[] getSignaturesLegacy(String apkPath) {
        try {
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            // Differs from getSignaturesFromArchive in using the no-argument constructor and the
            // two-argument parsePackage(File, int); any reflective failure also returns null.
            Object packageParser = packageParserClass.getConstructor().newInstance();

            // 创建 DisplayMetrics（可选）
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();

            // 获取PackageParser.Package对象
            File sourceFile = new File(apkPath);
            Method pkgParserPkgMethod = packageParserClass.getDeclaredMethod("parsePackage",
                    new Class[]{File.class, int.class});
            Object pkg = pkgParserPkgMethod.invoke(packageParser,
                    new Object[]{sourceFile, PackageManager.GET_SIGNATURES});

            // 调用collectCertificates
            Method collectCertificatesMethod = packageParserClass.getDeclaredMethod("collectCertificates",
                    new Class[]{pkg.getClass(), int.class});
            collectCertificatesMethod.invoke(packageParser, new Object[]{pkg, PackageManager.GET_SIGNATURES});

            // 获取签名信息
            return (Signature[]) pkg.getClass().getDeclaredField("mSignatures").get(pkg);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getClipboardText() {
        try {
            // Returns the first clip item's text. With no clip, no text, or any other exception,
            // it falls through to the empty-string return below without logging.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager mClipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                return mClipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                android.text.ClipboardManager mClipboardManager = (android.text.ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                return mClipboardManager.getText().toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Drops only the url→path record; the file on disk is left untouched.
     */
    public void removeUrl(String url) {
        downloadPaths.remove(url);
    }

    /**
     * Opens the system uninstall screen for pkgName through a package: URI; each setAction
     * replaces the previous one, so the intent ends with ACTION_DELETE.
     */
    public void uninstallApp(String pkgName) {
        try {
            Uri packageUri = Uri.parse("package:" + pkgName);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            uninstallIntent.setAction(Intent.ACTION_VIEW);
            uninstallIntent.setAction(Intent.ACTION_DELETE);
            uninstallIntent.addCategory(Intent.CATEGORY_DEFAULT);
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(uninstallIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the reflective reader by SDK level, with 21 and above using getSignaturesLegacy, then
     * formats the first signature's bytes with Md5Utils.toHex.
     */
    public String getSignatureMd5(String apkPath) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            signatures = getSignaturesLegacy(apkPath);
        } else {
            signatures = getSignaturesFromArchive(apkPath);
        }
        return Md5Utils.toHex(signatures[0].toByteArray());
    }

    // Recursively chmods the path and its parents while they lie inside the files dir
    public void chmodAppFiles(final String apkPath) {
        // Example: for <filesDir>/apk/a.apk it runs chmod on a.apk, then on <filesDir>/apk, then
        // on <filesDir> itself. It stops at the app data directory, whose path no longer starts
        // with the files-dir prefix. exec starts each chmod without waiting for it to finish.
        if (apkPath.startsWith(appContext.getFilesDir().getAbsolutePath())) {
            try {
                Runtime.getRuntime().exec(new String[]{"chmod", "755", apkPath});
                chmodAppFiles(new File(apkPath).getParent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void installApk(final String url, final String apkPath) {
        try {
            // A url already in downloadingUrls returns here, before the delayed clean-up below is
            // scheduled.
            if (downloadingUrls.contains(url)) {
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Up);
                return;
            }
            // The path is recorded before any step that can throw, so getDownloadPath finds it
            // even if the install screen never opens.
            downloadPaths.put(url, apkPath);
            // Permissions along the path are widened first, since the pre-N branch hands the
            // installer a plain file URI.
            chmodAppFiles(apkPath);
            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android N and above need a content URI. The authority is the package name plus
                // .fileProvider and must match a FileProvider declared for the app; otherwise
                // getUriForFile throws and the catch skips the install screen.
                Uri apkuri = FileProvider.getUriForFile(getContext(),
                        appContext.getPackageName() + ".fileProvider", apkFile);

                // At this point the intent carries only ACTION_VIEW, so activities are resolved by
                // action alone.
                List<ResolveInfo> resolveLists =
                        appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // Grants read only on the content URI to every resolved activity's package, in
                // addition to the intent flag below.
                for (ResolveInfo resolveInfo : resolveLists) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    appContext.grantUriPermission(packageName, apkuri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkuri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // NEW_TASK is required when an activity is started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and a caught exception: a pooled thread waits 2000 ms and then
        // removes url from downloadingUrls.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getDownloadingUrls(AppShareHelper.this).remove(url);
            }
        });
    }


    /**
     * Writes copy as a plain-text clip with an empty label; the confirmation toast shows even when
     * no clipboard service was returned.
     */
    public void copyToClipboard(CharSequence copy) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip;
            clip = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE); //clipboard服务
            if (clip != null) {
                clip.setPrimaryClip(ClipData.newPlainText("", copy));//复制
            }
        } else {
            android.text.ClipboardManager clip;
            clip = (android.text.ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE); //clipboard服务
            if (clip != null) {
                clip.setText(copy);//复制
            }
        }
        ToastUtils.getInstance().showLongImmediate(appContext.getResources().getString(R.string.yp));
    }

    public String getDownloadPath(String url) {
        return downloadPaths.get(url);
    }

    /**
     * Hands a confirmation prompt to NoticeActivity.show, with the browser launch as its Runnable.
     * The url is trimmed before parsing, and a missing browser or a bad url is caught inside the
     * Runnable.
     */
    public void openInBrowser(final String url) {
        NoticeActivity.show(LibApplication.instance, "",
                "即将跳转至外部浏览器", "",
                "", new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url.trim()));
                            getAppContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
    }

    /**
     * Builds a custom-scheme deep link with key appended to its encoded query. Returns true only
     * if startActivity did not throw; otherwise it shows a toast and returns false.
     */
    public boolean openQqQrCode(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq" +
                ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.getInstance().showLongImmediate("未安装QQ或安装的版本不支持");
            e.printStackTrace();
        }
        return false;
    }
}
