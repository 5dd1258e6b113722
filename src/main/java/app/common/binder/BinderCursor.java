/*
 * Wraps an optional binder in a matrix cursor's extras bundle under the key "binder", so a content
 * provider query can return it to the caller.
 */
package app.common.binder;

import android.annotation.TargetApi;
import android.database.MatrixCursor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) public class BinderCursor extends MatrixCursor {
  public Bundle extras = new Bundle();

  public BinderCursor(String[] columnNames, IBinder binder) {
    super(columnNames);
    if (null != binder) extras.putBinder("binder", binder);
  }

  @Override public Bundle getExtras() {
    return extras;
  }
}
