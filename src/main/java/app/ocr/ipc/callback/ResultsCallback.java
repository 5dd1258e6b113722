/*
 * Single-method callback that hands a list of OCRResultBean entries to its listener.
 */
package app.ocr.ipc.callback;

import cn.jaldenex.ocr.bean.OCRResultBean;

import java.util.List;

public interface ResultsCallback {

    /**
     * 返回所有的结果
     *
     * @param datas 结果列表
     */
    void onResults(List<OCRResultBean> datas);
}
