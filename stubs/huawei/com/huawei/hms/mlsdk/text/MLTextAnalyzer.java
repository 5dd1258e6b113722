/*
 * Stand-in for Huawei ML Kit's on-device text recognizer. There is no recognition model here: a frame reads as
 * the blocks a test handed in with setTestBlocks, and as no text otherwise.
 */
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MLTextAnalyzer {

    private static List<MLText.Block> testBlocks = new ArrayList<>();

    public final MLLocalTextSetting setting;
    public boolean stopped;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public static void setTestBlocks(List<MLText.Block> blocks) {
        testBlocks = blocks == null ? new ArrayList<>() : blocks;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        return Task.success(new MLText(testBlocks));
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
