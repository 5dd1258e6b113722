/*
 * Builds candidate vendor security-center screens where overlay (floating window) access can be
 * granted, and launches one of them. getOemPermissionIntents produces explicit intents in a fixed
 * order. startOemPermissionActivity passes that list to OemPermissionHelper.findResolvableIntent
 * and starts the intent it returns, waiting for a result. isIntentResolvable reports whether any
 * installed activity matches a given intent, and the grant check itself is delegated to
 * OemPermissionHelper.isOverlayOpAllowed.
 */
package permission.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class OemPermissionIntents {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isOemOverlayGranted(Context context) {
        return OemPermissionHelper.isOverlayOpAllowed(context);
    }

    /**
     * Returns a new list of eleven explicit intents in three package groups:
     * com.coloros.safecenter, com.color.safecenter and com.oppo.safe. The list keeps the order
     * written here, so reordering entries changes what any caller that picks by position receives.
     * Nothing in this method checks that the target packages or activities exist on the device.
     */
    public static List<Intent> getOemPermissionIntents(Context context) {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        {
            // Each entry is a separate Intent object even though the local variable is reused, so
            // later assignments do not alter entries already added to the list.
            intent = new Intent();
            intent.setClassName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
            intents.add(intent);

            intent = new Intent();
            // Only three of the eleven intents carry the caller's package name under the
            // "packageName" extra; the others open their target screen without naming this app.
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.coloros.safecenter",
                    "com.coloros.privacypermissionsentry.PermissionTopActivity");
            intents.add(intent);

            //OPPO
            intent = new Intent();
            intent.setClassName("com.color.safecenter",
                    "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionTopActivity");
            intents.add(intent);

            intent = new Intent();
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.color.safecenter",
                    "com.color.safecenter.SecureSafeMainActivity");
            intents.add(intent);

            //OPPO
            intent = new Intent();
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.oppo.safe",
                    "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.oppo.safe",
                    "com.oppo.safe.permission.PermissionTopActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.oppo.safe",
                    "com.oppo.safe.SecureSafeMainActivity");
            intents.add(intent);

            intent = new Intent();
            intent.setClassName("com.oppo.safe",
                    "com.oppo.safe.permission.PermissionAppListActivity");
            intents.add(intent);
        }
        return intents;
    }

    public static void startOemPermissionActivity(Activity activity, int requestCode)
            throws ActivityNotFoundException {
        // The whole candidate list is rebuilt on every call and resolved against this activity as
        // the context.
        Intent validIntent = OemPermissionHelper.findResolvableIntent(activity,
                getOemPermissionIntents(activity));
        // When no candidate is returned, nothing is started and no onActivityResult arrives for
        // requestCode.
        if (validIntent != null) {
            try {
                activity.startActivityForResult(validIntent, requestCode);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the same filter
        // startActivity applies to implicit intents.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches; an empty result list, for example when the
        // target package is not installed, gives false.
        return infos.size() > 0;
    }
}
