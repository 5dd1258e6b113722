/*
 * Looks up app resources by name at runtime through Resources.getIdentifier against the
 * application package, for layouts, view ids, drawables and animations. One shared instance is
 * created lazily and keeps the Resources and LayoutInflater of the application context. A lookup
 * that finds nothing gives 0 or null.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceHelper {

    public static final String TYPE_DRAWABLE = "drawable";

    public static final String TYPE_LAYOUT = "layout";

    public static final String TYPE_ID = "id";

    public Resources resources;

    public LayoutInflater inflater;

    public Context appContext = null;

    /**
     * Returned when resources is null; 0 is also what getIdentifier returns for no match, so
     * callers test a single value.
     */
    public int notFoundId = 0;

    /**
     * Keeps the application context rather than the one passed in, so the shared instance holds no
     * Activity; resources and inflater are read from it once here.
     */
    public ResourceHelper(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        resources = appContext.getResources();
        inflater = LayoutInflater.from(appContext);
    }

    public static volatile ResourceHelper INSTANCE;

    /**
     * Only the first successful call builds the instance, and later calls ignore their context. If
     * construction throws, a warning is logged and null is returned, and the next call tries
     * again.
     */
    public static ResourceHelper getInstance(Context context) {
        if (INSTANCE == null) {
            try {
                INSTANCE = new ResourceHelper(context);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("ExceptionFenroNiaTask", "LCMResource  Exception_e=", e);
            }
        }
        return INSTANCE;
    }

    /**
     * 根据名字动态加载布局
     */
    public View inflateLayout(String name) {

        if (resources != null) {
            int layoutId = resources.getIdentifier(name, TYPE_LAYOUT, appContext.getPackageName());
            if (inflater != null && layoutId != 0) {
                // With a null parent the inflated root is not attached, and its layout_ attributes
                // from the XML are not applied.
                return inflater.inflate(layoutId, null);
            }
        }
        return null;
    }

    /**
     * 根据名字获取布局ID
     */
    public int getLayoutId(String name) {

        if (resources != null) {
            return resources.getIdentifier(name, TYPE_LAYOUT, appContext.getPackageName());
        }
        return notFoundId;
    }


    /**
     * 根据名字获取ID
     */
    public int getViewId(String name) {
        if (resources != null) {
            return resources.getIdentifier(name, TYPE_ID, appContext.getPackageName());
        }
        return notFoundId;
    }

    /**
     * 根据名字获取drawable资源
     */
    public Drawable getDrawable(String name) {
        if (resources != null) {
            int res = resources.getIdentifier(name, TYPE_DRAWABLE, appContext.getPackageName());
            // A zero id means no drawable of that name; returning here avoids asking Resources for
            // id 0, which throws.
            if (res == 0) {
                return null;
            }
            return resources.getDrawable(res);
        }
        return null;
    }

    /**
     * 根据名字获取Animation(动画)资源
     */
    public int getAnimId(String name) {
        try {
            if (resources != null) {
                return resources
                        .getIdentifier(name, "anim", appContext.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notFoundId;
    }

}
