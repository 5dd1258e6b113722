package cn.jaldenex.ocr.bean;

/**
 * One recognized sentence sent for translation (its 1-based id and original text) and the
 * translation the server answers for it.
 */
public class OcrTranslateBean {
    public String textId;
    public String oriText;
    public String translate;
}
