/*
 * Fetches the praise popup configuration as a PraisePopupBean and sets no parameters of its own.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.PraisePopupBean;

public class PraisePopupConfigRequest extends TypedRequest<PraisePopupBean> {

    @Override
    public String getPath() {
        return "praisePopup/config/getConfig";
    }
}
