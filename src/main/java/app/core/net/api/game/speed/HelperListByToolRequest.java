/*
 * Lists helper type items for one tool id; it is the tool counterpart of the gpm id list request.
 */
package app.core.net.api.game.speed;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class HelperListByToolRequest extends ListRequest<GameHelperTypeItemBean> {

    public void setToolId(String toolId) {
        requestBean.toolId = toolId;
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/helper/getListByToolId";
    }

    @Override
    public void onResponseParsed(EntityResponseBean<List<GameHelperTypeItemBean>> entityResponseBean) {
        super.onResponseParsed(entityResponseBean);
    }
}
