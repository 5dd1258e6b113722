/*
 * Request for auxiliaryTool/gpm/detail, typed with GameDetailBean, identified by a tool id rather
 * than a game id in mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.GameDetailBean;

public class ToolDetailRequest extends TypedRequest<GameDetailBean> {

    public void setToolId(String toolId) {
        mRequestBean.toolId = toolId;
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/detail";
    }
}
