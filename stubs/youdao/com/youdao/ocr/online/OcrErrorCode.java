/*
 * Stand-in for the Youdao online OCR error.
 */
package com.youdao.ocr.online;

public class OcrErrorCode {

    private final int code;

    public OcrErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
