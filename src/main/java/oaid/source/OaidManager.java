/*
 * Lazily creates one manager, which picks a provider by device manufacturer and fetches the OAID
 * on a background thread. prepare first calls initialize on the provider, and calls isSupported
 * only if that returns true. readOaid reads the id only after isSupported has returned true.
 * requestAsync stores whatever value comes back.
 */
package oaid.source;

import android.content.Context;
import android.os.Build;

import app.config.ConfigReader;

public class OaidManager {

    public static OaidManager instance;
    public OaidProvider provider;
    public Context context;
    public boolean available = false;
    public boolean resolved = false;

    public OaidManager() {
            provider = BaseBindingDialog.createProvider(Build.MANUFACTURER.toUpperCase());
    }

    public static OaidManager getInstance() {
        if (instance == null) {
            instance = new OaidManager();
        }
        return instance;
    }

    //刷新oaid
    private String obtainOaid(Context context) {
        prepare(context);
        if (resolved) {
            String result = readOaid();
            return result;
        }
        return null;
    }

    private void prepare(Context context) {
        if (null != provider && context != null) {
            // The application context is kept rather than the caller's. When there is no provider
            // the context stays unset, so checkAvailable returns false.
            this.context = context.getApplicationContext();
        }
        available = checkAvailable();
        if (available) {
            // resolved changes only when available is true; otherwise it keeps its earlier value.
            resolved = provider.isSupported(this.context);
        }
    }

    private boolean checkAvailable() {
        try {
            if (context != null && null != provider) {
                return provider.initialize(context);
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    private String readOaid() {
        String result = null;
        try {
            if (context != null && null != provider) {
                if (resolved) {
                    result = provider.getOaid(context);
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public void requestAsync(final Context context) {
        // The work runs on its own thread because isSupported may block while a service binds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = OaidManager.this.obtainOaid(context);
                    // The value is saved even when it is null.
                    ConfigReader.save(context,ConfigReader.oaidKey,oaid);
                } catch (Exception e) {
                }
            }
        }).start();
    }
}
