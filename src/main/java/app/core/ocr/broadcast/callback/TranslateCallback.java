/*
 * Callback contract for OCR translation: delivering results or an error, deciding whether to
 * translate on the current page, and supplying the translation box beans.
 */
package app.core.ocr.broadcast.callback;

import cn.jaldenex.ocr.bean.OcrTranslateBean;

import java.util.List;

public interface TranslateCallback {
    /**
     * 获取翻译结果
     */
    void translateResultSuc(List<OcrTranslateBean> beanList);

    /**
     * 翻译结果错误
     */
    void translateResultFailure(String error);

    /**
     * 配置是否在当前页面翻译
     */
    void isToTranslate(int flag, boolean result);

    /**
     * 获取所有翻译框容器
     */
    List<OcrTranslateBean> getBlockTranslateBeanList();
}
