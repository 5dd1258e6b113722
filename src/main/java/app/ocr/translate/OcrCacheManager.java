/*
 * Keeps one process-wide table that maps a cache key to an entry holding an enable flag and the
 * caller's OCR request, and forwards OCR lifecycle events to that request's remote listener. A key
 * becomes live through two separate calls: enableOcr sets the flag and registerOcr stores the
 * request. Each of them calls showOcr, which starts localization only once the entry is enabled
 * and holds a request with a listener. The notify methods all look the key up the same way,
 * quietly skip any missing link, and print and swallow exceptions from the remote call. When the
 * requesting binder dies, only the request is dropped, so the entry and its flag remain.
 */
package app.ocr.translate;

import android.os.IBinder;

import app.ocr.ipc.OcrService;
import app.ocr.util.LogUtils;

import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.bean.OcrCacheBean;
import cn.jaldenex.ocr.bean.OcrRequestBean;

import java.util.HashMap;
import java.util.List;

public class OcrCacheManager {

    public static final String TAG = "try";

    /**
     * Created lazily by getInstance; volatile so that the double-checked lock hands other threads
     * a fully built object.
     */
    public static volatile OcrCacheManager instance;

    /**
     * Entries are added by enableOcr and putRequest and are never removed in this class;
     * clearRequest only nulls an entry's request.
     */
    public HashMap<String, OcrCacheBean> cache = new HashMap<String, OcrCacheBean>();

    /**
     * The first check, made without the lock, skips locking once the instance exists; the second
     * check, inside the lock, stops two threads that both saw null from each building a manager.
     */
    public static final OcrCacheManager getInstance() {
        if (instance == null) {
            synchronized (OcrCacheManager.class) {
                if (instance == null) {
                    instance = new OcrCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only logs the key; it computes no count.
     */
    public static void logRemainTimes(String cacheKey) {
        LogUtils.logAll(TAG, "getRemainTimes", cacheKey);
    }

    /**
     * Returns false for a null request or binder without touching the table. The request is
     * stored, and showOcr may already start localization, before linkToDeath runs, so if linking
     * throws, control falls through to clearRequest to undo the store and the call returns false.
     */
    public static boolean registerOcr(final String cacheKey, final OcrRequestBean ocrRequestBean) {
        LogUtils.logAll(TAG, "initOCR", cacheKey, ocrRequestBean);
        if (ocrRequestBean == null)
            return false;
        if (ocrRequestBean.iBinder == null)
            return false;
        try {
            getInstance().putRequest(cacheKey, ocrRequestBean);
            // Flag 0 is used for both link and unlink. On death the recipient unlinks itself and
            // clears only this key's request, leaving the entry and its enable flag in place for a
            // later registration.
            ocrRequestBean.iBinder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    ocrRequestBean.iBinder.unlinkToDeath(this, 0);
                    removeRequest(getInstance(), cacheKey);
                }
            }, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInstance().clearRequest(cacheKey);
        return false;
    }

    /**
     * Keeps the entry in the table and ignores unknown keys.
     */
    private void clearRequest(String cacheKey) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean != null) {
            cacheBean.ocrRequestBean = null;
        }
    }

    /**
     * Static entry point used by the death recipient, which reaches the manager through
     * getInstance.
     */
    public static void removeRequest(OcrCacheManager manager, String cacheKey) {
        manager.clearRequest(cacheKey);
    }

    /**
     * Hands the request straight to the screenshot side for recognition; nothing is stored in the
     * cache here.
     */
    public static void localize(String cacheKey, OcrRequestBean ocrRequestBean) {
        LogUtils.logAll(TAG, "startLocalization", cacheKey, ocrRequestBean);
        ScreenshotManager.getInstance().startRecognition(cacheKey, ocrRequestBean);
    }

    /**
     * Each guard returns quietly, so an unknown key, a disabled entry, a cleared request or a
     * request without a listener all result in no call; a remote failure is printed and ignored.
     */
    public void showOcr(final String cacheKey) {
        LogUtils.logAll(TAG, "showOCR", cacheKey);
        OcrCacheBean cacheBean = cache.get(cacheKey);
        LogUtils.logAll(TAG, "showOCR", cacheBean);
        if (cacheBean == null) return;
        if (!cacheBean.enable) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.startLocalization();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is cleared before the request checks, so a key with no request yet is still marked
     * disabled, and it stays that way until enableOcr is called.
     */
    public void disableOcr(String cacheKey) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        cacheBean.enable = false;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.stopLocalization();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the entry on first use, so enabling can come before registration; the trailing
     * showOcr starts localization if a request with a listener is already stored.
     */
    public void enableOcr(String cacheKey) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) {
            cacheBean = new OcrCacheBean();
        }
        cacheBean.enable = true;
        cache.put(cacheKey, cacheBean);
        showOcr(cacheKey);
    }

    /**
     * Replaces any earlier request under the key but keeps the entry's enable flag; showOcr then
     * decides whether localization starts right away.
     */
    private void putRequest(String cacheKey, OcrRequestBean ocrRequestBean) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) {
            cacheBean = new OcrCacheBean();
        }
        cacheBean.ocrRequestBean = ocrRequestBean;
        cache.put(cacheKey, cacheBean);
        showOcr(cacheKey);
    }

    /**
     * Sends the mode to every entry that has a request and a listener, including entries whose
     * enable flag is false; a failure in one listener is printed and the loop moves on to the
     * rest.
     */
    public void notifyProgressAll(int mode) {
        for (OcrCacheBean cacheBean : cache.values()) {
            if (cacheBean == null) continue;
            OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
            if (ocrRequestBean == null) continue;
            OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
            if (onLocalizationListener == null) continue;
            try {
                onLocalizationListener.setMode(mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-key form of notifyProgressAll, with the same skip rules.
     */
    public void notifyProgress(String cacheKey, int mode) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.setMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reported as a reset with an empty message, through notifyError.
     */
    public void notifyFailed(final String cacheKey) {
        notifyError(cacheKey, "");
    }

    /**
     * clsBg is passed unchanged to fetchResults; the translator calls this with true before it
     * handles results and with false after the last line.
     */
    public void notifyDone(final String cacheKey, boolean clsBg) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.fetchResults(clsBg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the single result in a one-element array so it goes through the same addResults call
     * as notifyResults.
     */
    public void notifyResult(String cacheKey, OCRResultBean ocrResultBean) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.addResults(new OCRResultBean[]{ocrResultBean});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Since entries are never removed here, this is true only while no key has yet been enabled or
     * registered.
     */
    public boolean isEmpty() {
        return cache.isEmpty();
    }

    /**
     * An empty list still reaches addResults, as a zero-length array.
     */
    public void notifyResults(final String cacheKey, List<OCRResultBean> results) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.addResults(results.toArray(new OCRResultBean[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * str is passed as-is to resetResults; onTextRecognized sends recognized text here, and
     * notifyFailed sends an empty message.
     */
    public void notifyError(final String cacheKey, String str) {
        OcrCacheBean cacheBean = cache.get(cacheKey);
        if (cacheBean == null) return;
        OcrRequestBean ocrRequestBean = cacheBean.ocrRequestBean;
        if (ocrRequestBean == null) return;
        OcrService onLocalizationListener = ocrRequestBean.onLocalizationListener;
        if (onLocalizationListener == null) return;
        try {
            onLocalizationListener.resetResults(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
