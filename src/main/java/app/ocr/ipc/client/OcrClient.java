/*
 * Serves the OcrService calls inside this process and holds OCR results in a list until they are
 * fetched. addResults appends to the list. fetchResults either clears the list or passes it to
 * OcrDispatcher, and resetResults clears it and reports a failure. startLocalization and
 * stopLocalization toggle the localizing flag and signal prepared or finished. initOcr and
 * startRecognition hand this object, as listener, to OcrCacheManager. The working methods catch
 * and print their own exceptions instead of passing them on.
 */
package app.ocr.ipc.client;

import app.ocr.ipc.OcrService;
import app.ocr.translate.OcrCacheManager;
import app.ocr.translate.OcrDispatcher;

import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.bean.OcrRequestBean;
import cn.jaldenex.ocr.bean.ScreenSizeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OCR 服务的本地实现
 */
public class OcrClient extends OcrService.OcrServiceStub {

    public static final String TAG = OcrClient.class.getSimpleName();

    public static final String INIT_OCR = "initOCR";
    public static final String START_LOCALIZATION = "startLocalization";
    public static final String GET_REMAIN_TIMES = "getRemainTimes";

    /**
     * Set by startLocalization and cleared by stopLocalization.
     */
    public boolean localizing = false;

    /**
     * Results waiting to be fetched; fetchResults passes this list object itself to OcrDispatcher.
     */
    public List<OCRResultBean> results = new ArrayList<>();

    public static volatile OcrClient sInstance;

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the lock
     * lets only one thread create it.
     */
    public static final OcrClient getInstance() {
        if (sInstance == null) {
            synchronized (OcrClient.class) {
                if (sInstance == null) {
                    sInstance = new OcrClient();
                }
            }
        }
        return sInstance;
    }

    public boolean isLocalizing() {
        return localizing;
    }

    @Override
    public void resetResults(String path) {
        try {
            // Local results are cleared before the failure is dispatched, so they stay cleared even
            // if dispatching throws. The parameter carries the failure's message (empty when none).
            results.clear();
            OcrDispatcher.obtain().onFailure(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the screen size, the recognition switch and this client as listener into one request
     * for OcrCacheManager.localize; a failure is only printed.
     */
    public void startRecognition(String path, ScreenSizeBean screenSize, boolean useYDRecognize) {
        try {
            OcrRequestBean requestBean = new OcrRequestBean();
            requestBean.screenSizeBean = screenSize;
            requestBean.mIsUseYDRecognize = useYDRecognize;
            requestBean.onLocalizationListener = this;
            OcrCacheManager.localize(path, requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始定位
     */
    @Override
    public void startLocalization() {
        try {
            // The floating flag is set before the guard, so it is set even when a run is already
            // active.
            OcrApplication.getInstance().setFloatingShown(true);
            // A repeated start while localizing sends no second onPrepared.
            if (localizing) {
                return;
            }
            localizing = true;
            OcrDispatcher.obtain().onPrepared();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMode(int mode) {

    }

    /**
     * 获取结果
     *
     * @param fetchOnly 为 true 时清空结果，否则分发结果
     */
    @Override
    public void fetchResults(boolean fetchOnly) {
        try {
            if (fetchOnly) {
                results.clear();
            } else {
                // The list is not cleared after dispatch, so a later fetch sends the same results
                // again plus any added since.
                OcrDispatcher.obtain().onResults(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把结果存入等待列表
     *
     * @param data 获取的结果
     */
    @Override
    public void addResults(OCRResultBean[] data) {
        // A null array, as a binder call with a null argument delivers, is ignored.
        if (data == null) {
            return;
        }
        try {
            // The list takes in each element of the array; later reassigning the array's slots
            // does not change the list.
            results.addAll(Arrays.asList(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void stopLocalization() {
        try {
            // Cleared before dispatch, so the flag is off even if onFinished throws. Unlike start
            // there is no guard, so each call dispatches onFinished.
            localizing = false;
            OcrDispatcher.obtain().onFinished();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    public boolean initOcr(String path) {
        try {
            // Registers only while the floating flag is off; otherwise nothing happens and the
            // method still returns true.
            if (!OcrApplication.getInstance().getFloatingShown()) {
                OcrRequestBean requestBean = new OcrRequestBean();

                requestBean.onLocalizationListener = this;
                // asBinder returns this stub itself, so the listener and binder fields point to
                // the same object.
                requestBean.iBinder = this.asBinder();

                OcrCacheManager.registerOcr(path, requestBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // False only when building or registering the request throws.
            return false;
        }
        return true;
    }
}
