/*
 * Sends a gpm id, a satisfy level and user advice to the save path. Each setter fills one
 * request-bean field.
 */
package app.core.net.api.game;

import app.net.request.TypedRequest;

// 保存工具反馈信息
public class GpmSatisfySaveRequest extends TypedRequest<String> {

    public void setGpmId(String gpmId) {
        requestBean.gpmId = gpmId;
    }

    /**
     * The level is stored as given, with no range check here.
     */
    public void setSatisfyLevel(int satisfyLevel) {
        requestBean.satisfyLevel = satisfyLevel;
    }

    public void setUserAdvice(String userAdvice) {
        requestBean.userAdvice = userAdvice;
    }

    @Override
    public String getPath() {
        return "feedback/gpmRuntimeSatisfy/save";
    }
}
