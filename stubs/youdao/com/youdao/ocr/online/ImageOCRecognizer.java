/*
 * Stand-in for the Youdao online OCR recognizer. No Youdao server is reached: an image reads as the regions a
 * test handed in with setTestRegions, and as no text otherwise; the result comes on the main thread.
 */
package com.youdao.ocr.online;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ImageOCRecognizer {

    private static List<Region> testRegions = new ArrayList<>();

    public final OCRParameters parameters;

    private ImageOCRecognizer(OCRParameters parameters) {
        this.parameters = parameters;
    }

    public static ImageOCRecognizer getInstance(OCRParameters parameters) {
        return new ImageOCRecognizer(parameters);
    }

    public static void setTestRegions(List<Region> regions) {
        testRegions = regions == null ? new ArrayList<>() : regions;
    }

    public void recognize(String base64Image, OCRListener listener) {
        OCRResult result = new OCRResult(testRegions);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result, base64Image));
    }
}
