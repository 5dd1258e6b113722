/*
 * Holds the splash-screen configuration as an InitScreenBean. The bean is cached in memory and
 * persisted as JSON under the "data" key of the "init_config" preferences. The constructor
 * restores the last saved bean, and saveInitScreen replaces both the memory and the stored copy.
 * getShowTime and bindImageClick read the in-memory bean and fall back to defaults when it is
 * null.
 */
package app.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.util.BaseUtils;
import app.util.ViewUtils;
import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.common.InitScreenBean;

public class SplashAdConfig extends BaseUtils {

    /**
     * Show time returned by getShowTime whenever no configuration bean is held.
     */
    public static final int DEFAULT_SHOW_TIME = 2;

    public static final String DATA_KEY = "data";

    public static volatile SplashAdConfig instance;

    public InitScreenBean initScreen = null;

    public SplashAdConfig() {
        // Parsing happens once, when the singleton is first created. Later changes arrive only
        // through saveInitScreen.
        String data = preferences.getString(DATA_KEY, "");
        initScreen = JsonUtils.getInstance().fromJson(data, InitScreenBean.class);
    }

    public static SplashAdConfig getInstance() {
        if (instance == null) {
            synchronized (SplashAdConfig.class) {
                if (instance == null) {
                    instance = new SplashAdConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "init_config";
    }

    public long getShowTime() {
        return null != initScreen ? initScreen.showtime : DEFAULT_SHOW_TIME;
    }

    public void bindImageClick(ImageView imageView, View.OnClickListener clickListener) {
        // The image loads only when a url is configured. The click listener is attached regardless
        // of whether a url is set.
        if (null != initScreen && !TextUtils.isEmpty(initScreen.imgUrl)) {
            ImageLoader.loadCenterCrop(imageView, initScreen.imgUrl);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation on click needs both an image url and a non-zero appId. The caller's
                // listener runs first, then the speed list opens with auto-download requested only
                // when autoDownload equals 2.
                if (null != initScreen && !TextUtils.isEmpty(initScreen.imgUrl) && initScreen.appId != 0) {
                    if (null != clickListener) {
                        clickListener.onClick(imageView);
                    }
                    IntentNavigator.openSpeedList(ViewUtils.getContext(imageView.getContext()), String.valueOf(initScreen.appId), (2L == initScreen.autoDownload));
                }
            }
        });
    }

    public void saveInitScreen(InitScreenBean initScreenBean) {
        initScreen = initScreenBean;
        String data = "";
        // A null bean clears the in-memory copy and writes an empty string, so the next
        // construction reads that value back in place of JSON.
        if (null != initScreenBean) {
            data = JsonUtils.getInstance().toJson(initScreenBean, InitScreenBean.class);
        }
        preferences.edit().putString(DATA_KEY, data).apply();
    }
}
