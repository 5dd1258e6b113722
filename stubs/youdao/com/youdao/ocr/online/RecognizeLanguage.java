/*
 * Stand-in for the Youdao online OCR language choice.
 */
package com.youdao.ocr.online;

public enum RecognizeLanguage {
    AUTO("auto");

    private final String code;

    RecognizeLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
