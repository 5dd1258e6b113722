/*
 * Stand-in for the Youdao online OCR parameters: source, timeout and language, kept as given.
 */
package com.youdao.ocr.online;

public class OCRParameters {

    public String source;
    public int timeout;
    public String lanType;

    public static class Builder {
        private final OCRParameters parameters = new OCRParameters();

        public Builder source(String source) {
            parameters.source = source;
            return this;
        }

        public Builder timeout(int timeout) {
            parameters.timeout = timeout;
            return this;
        }

        public Builder lanType(String lanType) {
            parameters.lanType = lanType;
            return this;
        }

        public OCRParameters build() {
            return parameters;
        }
    }
}
