/*
 * Fetches a binder from a content provider: toContentUri builds a content URI from a package
 * string, and fetchBinder queries that URI with the package path as the only selection argument,
 * then reads the binder from the cursor's extras.
 */
package app.common.binder;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

public class BinderProvider2 {
  public static final String BINDER_KEY = "binder";

  public static Uri toContentUri(String pkg) {
    //noinspection HardCodedStringLiteral
    return Uri.parse("content://" + pkg);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) public static IBinder fetchBinder(Context context,
      Uri binderUri, String packagePath) {
    Cursor cursor =
        context.getContentResolver().query(binderUri, null, null, new String[] { packagePath }, null);
    // A null cursor yields null; otherwise the binder is read first and the cursor closed
    // afterward.
    if (cursor == null) {
      return null;
    } else {
      // getBinder yields null when the extras hold no "binder" key.
      @SuppressWarnings("ConstantConditions") IBinder binder =
          cursor.getExtras().getBinder(BINDER_KEY);
      cursor.close();
      return binder;
    }
  }
}
