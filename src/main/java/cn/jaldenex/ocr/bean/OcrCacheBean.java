package cn.jaldenex.ocr.bean;

/**
 * What the OCR cache keeps per captured game: the pending request and whether recognition is on
 * for it.
 */
public class OcrCacheBean {
    public OcrRequestBean ocrRequestBean;
    public boolean enable;
}
