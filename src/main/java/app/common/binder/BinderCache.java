/*
 * Holds one volatile static instance and a concurrent map from string keys to binders.
 */
package app.common.binder;

import android.os.Binder;

import java.util.concurrent.ConcurrentHashMap;

public class BinderCache {

  public volatile static BinderCache INSTANCE;

  public ConcurrentHashMap<String, Binder> binders;
}
