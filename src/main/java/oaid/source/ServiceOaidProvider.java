/*
 * Gets the OAID from another app's bound service. initialize checks once that the target package
 * is installed with a version code of at least 1. isSupported builds an intent from the package,
 * an optional class and an optional action, then blocks until the service is bound. getOaid sends
 * this app's package name, its signing SHA-1 and the action string over the binder, and unbinds
 * once a non-empty id returns. The id, the availability flags and the latch are static, shared by
 * every instance.
 */
package oaid.source;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public class ServiceOaidProvider implements OaidProvider {

    public String targetPackage;
    public String targetClass;
    public String action;
    public String descriptor;

    public static boolean checked = false;
    public static boolean appAvailable;

    public OaidServiceConnection connection;
    /**
     * With a count of one the latch releases only once; after the first connection, any later
     * await returns at once.
     */
    public static final CountDownLatch latch = new CountDownLatch(1);
    public String packageName;
    public String signatureHash;
    public static String cachedOaid;

    public ServiceOaidProvider(String targetPackage, String targetClass, String action, String descriptor) {
        this.targetPackage = targetPackage;
        this.targetClass = targetClass;
        this.action = action;
        this.descriptor = descriptor;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            // Without a bound proxy the cached value is returned as it is, so isSupported must run
            // first.
            if (connection != null && connection.getBinder() != null) {
                try {
                    cachedOaid = connection.getBinder().transactQuery(getPackageName(context), getSignatureHash(context), getAction(), getBindFlags());
                    if (!TextUtils.isEmpty(cachedOaid)) {
                        // The service is unbound only on success, so after a failed query the
                        // connection stays open for another try.
                        context.unbindService(connection);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return cachedOaid;
    }

    public String getSignatureHashOverride(Context context) {
        return null;
    }

    public String getAction() {
        return "OUID";
    }

    public String getExtraInfo(Context context) {
        return null;
    }

    public int getBindFlags() {
        // This value becomes the transaction code in transactQuery.
        return Context.BIND_AUTO_CREATE;
    }

    public String getPackageName(Context context) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context or an empty target package returns false before any connection is
        // created.
        if (context == null || TextUtils.isEmpty(targetPackage)) {
            return false;
        }
        if (connection == null) {
            connection = new OaidServiceConnection(descriptor, latch);
        }
        final Intent serviceIntent = new Intent();
        if (TextUtils.isEmpty(targetClass)) {
            // Without a class, the intent names only the package and the system picks the matching
            // service.
            serviceIntent.setPackage(targetPackage);
        } else {
            serviceIntent.setComponent(new ComponentName(targetPackage, targetClass));
        }
        if (!TextUtils.isEmpty(action)) {
            serviceIntent.setAction(action);
        }
        return connection.bindAndWait(context, serviceIntent);
    }

    public String getSignatureHash(Context context) {
        if (TextUtils.isEmpty(signatureHash)) {
            try {
                packageName = getPackageName(context);
                Signature[] signatures = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                        .signatures;
                if (signatures != null && signatures.length > 0) {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    // Only the first signature is hashed. SHA-1 gives 20 bytes, so the hash is 40
                    // hex digits.
                    byte[] sha1 = digest.digest(signatures[0].toByteArray());
                    StringBuilder hexHash = new StringBuilder();
                    for (byte b : sha1) {
                        // & binds before |, so each byte becomes 0x100 to 0x1FF and always prints
                        // as three hex digits; substring(1, 3) then drops the leading 1. For
                        // example, byte -1 gives 0x1FF and "ff", and 0x0A gives 0x10A and "0a".
                        String hex = Integer.toHexString(b & 0xFF | 0x100);
                        hexHash.append(hex.substring(1, 3));
                    }
                    signatureHash = hexHash.toString();
                }
            } catch (Throwable ignored) {
            }
        }
        return signatureHash;
    }

    @Override
    public boolean initialize(Context context) {
        if (checked) {
            return appAvailable;
        }
        if (context == null || TextUtils.isEmpty(targetPackage)) {
            appAvailable = false;
        } else {
            try {
                // getPackageInfo throws when the package is not installed, and the catch returns
                // false.
                PackageInfo info = context.getPackageManager().getPackageInfo(targetPackage, 0);
                // From Android P the long version code is read, because the int versionCode is
                // deprecated there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return info != null && info.getLongVersionCode() >= 1;
                } else {
                    appAvailable = info != null && info.versionCode >= 1;
                }
            } catch (Throwable t) {
                return false;
            }
        }
        checked = true;
        return appAvailable;
    }
}
