/*
 * Stand-in for Huawei ML Kit's analyzer factory (on-device text recognition).
 */
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

public class MLAnalyzerFactory {

    private static final MLAnalyzerFactory instance = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return instance;
    }

    public MLTextAnalyzer getLocalTextAnalyzer(MLLocalTextSetting setting) {
        return new MLTextAnalyzer(setting);
    }
}
