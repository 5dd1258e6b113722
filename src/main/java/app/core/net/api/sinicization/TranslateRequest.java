/*
 * Sends text and a game id to the translate path and expects a list of OcrTranslateBean items
 * back.
 */
package app.core.net.api.sinicization;

import app.net.request.ListRequest;

import cn.jaldenex.ocr.bean.OcrTranslateBean;

public class TranslateRequest extends ListRequest<OcrTranslateBean> {

    public void setText(String text) {
        mRequestBean.text = text;
    }

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "account/sinicization/translate";
    }
}
