/*
 * Stand-in for the Youdao online OCR listener.
 */
package com.youdao.ocr.online;

public interface OCRListener {

    void onResult(OCRResult result, String input);

    void onError(OcrErrorCode errorCode);
}
