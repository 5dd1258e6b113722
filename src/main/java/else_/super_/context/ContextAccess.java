/*
 * Declares the context operations an implementer must supply: the underlying Context, named shared
 * preferences, system services, resources, the package manager and package name, string lookup,
 * starting activities, the files directory and granting URI permissions to another package.
 */
package else_.super_.context;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public interface ContextAccess {
    public Context getContext();

    public SharedPreferences getSharedPreferences(String name, int mode);

    public Object getSystemService(String name);

    public Resources getResources();

    public PackageManager getPackageManager();

    public String getPackageName();

    public String getString(int resId);

    public void startActivity(Intent intent);

    public File getFilesDir();

    public void grantUriPermission(String toPackage, Uri uri, int modeFlags);
}
