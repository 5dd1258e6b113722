package oaid.source;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class ProviderOaidSource implements OaidProvider {

    public boolean checked = false;
    public String authority;
    public String path;
    public String[] selectionArgs;

    public static String cachedOaid;
    public static boolean providerPresent;

    public ProviderOaidSource(String authority, String path) {
        this.authority=authority;
        this.path=path;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // An empty cursor or a missing column makes getString throw. The catch then
                    // leaves cachedOaid null, so the next call queries again.
                    cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Throwable e) {
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }

    @Override
    public boolean isSupported(Context context) {
        // No binding is needed here; the existence check in initialize is enough.
        return true;
    }

    @Override
    public boolean initialize(Context context) {
        if (checked) {
            return providerPresent;
        }
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            providerPresent = packageManager != null && packageManager.resolveContentProvider(this.authority, 0) != null;
        } catch (Throwable t) {
            providerPresent = false;
        }
        // checked is set even after a failed lookup, so this instance does not resolve the
        // authority again.
        checked = true;
        return providerPresent;
    }
}
