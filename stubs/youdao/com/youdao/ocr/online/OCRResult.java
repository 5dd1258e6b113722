/*
 * Stand-in for the Youdao online OCR result: its regions.
 */
package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

public class OCRResult {

    public final List<Region> regions;

    public OCRResult(List<Region> regions) {
        this.regions = new ArrayList<>(regions);
    }

    public List<Region> getRegions() {
        return regions;
    }
}
