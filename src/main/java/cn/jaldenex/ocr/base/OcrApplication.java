/*
 * Keeps shared OCR state in one static instance plus a cloned layout inflater, and hooks
 * floating-window lifecycle callbacks into a host application. initialize builds a second
 * instance, attaches the host as its base context and runs onCreate, which calls init to store the
 * static reference, start the YouDao SDK, register with AppContext and build the inflater. Only
 * after that are the callbacks singleton's activity and component callbacks registered on the
 * host. inflateView and inflateViewIn need init to have run first, because inflater stays null
 * until then. floatingShown is static and so shared by all instances, while apiKey and ocrEnabled
 * belong to each instance.
 */
package cn.jaldenex.ocr.base;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ocr.util.AppContext;
import app.ocr.util.DisplayHelper;
import app.ocr.util.LogUtils;
import ocr.floating.lifecycle.FloatingActivityLifecycleCallbacks;

import com.youdao.sdk.app.YouDaoApplication;

public class OcrApplication extends Application {

    public static final String TAG = "OcrApplication";
    /**
     * Set only inside init, so getInstance returns null until an instance has run onCreate.
     */
    public static OcrApplication ref;
    public LayoutInflater inflater;

    public String apiKey;
    public boolean ocrEnabled;
    public static boolean floatingShown;

    public static OcrApplication getInstance() {
        return ref;
    }

    public static void initialize(Application application) {
        OcrApplication ocrApplication = new OcrApplication();
        // The base context must be attached before onCreate, because init passes this instance to
        // LayoutInflater.from, which needs a working Context.
        ocrApplication.attachBaseContext(application);
        ocrApplication.onCreate();

        FloatingActivityLifecycleCallbacks floatingActivityLifecycleCallbacks
                = FloatingActivityLifecycleCallbacks.getInstance();
        application.registerActivityLifecycleCallbacks(floatingActivityLifecycleCallbacks);
        application.registerComponentCallbacks(floatingActivityLifecycleCallbacks);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void init(OcrApplication ref) {
        LogUtils.logAll(TAG, "init,application=" + ref);

        OcrApplication.ref = ref;
        YouDaoApplication.init(ref, "YOUR_YOUDAO_APP_KEY");
        AppContext.setApplication(ref);
        // Cloning gives a private inflater, so the factory set below does not change the host's
        // own inflater.
        inflater = LayoutInflater.from(ref).cloneInContext(ref);
        // Creates views reflectively from their class names
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                try {
                    return (View) getClass().getClassLoader().loadClass(name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                try {
                    // The parent's context is used when a parent exists, so child views share
                    // their parent's context; a null return makes the inflater fall back to its
                    // default view creation.
                    Context viewContext = parent != null ? parent.getContext() : context;
                    return (View) getClass().getClassLoader().loadClass(name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(viewContext, attrs);
                } catch (Exception e) {
                    return null;
                }
            }
        });
    }

    /**
     * Returns {x, y}: by default x = screen width − 65dp and y = 65dp; with top, x = screen height
     * − 65dp and y = 30dp. For example, if dpToPx(65) gives 130 on a 1080-wide screen, the result
     * is {950, 130}.
     */
    public int[] getScreenPixels(boolean top) {
        int pixels = DisplayHelper.getInstance().dpToPx(65.0F);
        int x = DisplayHelper.getInstance().getScreenWidth() - pixels;
        int y = pixels;
        if (top) {
            x = DisplayHelper.getInstance().getScreenHeight() - pixels;
            y = DisplayHelper.getInstance().dpToPx(30.0F);
        }
        return new int[]{x, y};
    }

    public boolean getFloatingShown() {
        return floatingShown;
    }


    public void setFloatingShown(boolean shown) {
        floatingShown = shown;
    }

    public boolean getOcrEnabled() {
        return ocrEnabled;
    }

    public void setOcrEnabled(boolean enabled) {
        ocrEnabled = enabled;
    }


    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }


    public String getApiKey() {
        return apiKey;
    }


    /**
     * The cast is unchecked, so a wrong T fails only at the caller; a null root means the layout's
     * root params are not applied.
     */
    public <T> T inflateView(int viewId) {
        return (T) inflater.inflate(viewId, null);
    }

    public <T> T inflateViewIn(int viewId, ViewGroup parent) {
        return (T) inflater.inflate(viewId, parent, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }
}
