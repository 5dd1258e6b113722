/*
 * Fetches a GameDisConnectBean tutorial for a brand, given as the romCode stored in the request
 * bean.
 */
package app.core.net.api.game.speed;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameDisConnectBean;

public class OfflineTutorialByBrandRequest extends TypedRequest<GameDisConnectBean> {

    public void setRomCode(String romCode) {
        requestBean.romCode = romCode;
    }

    @Override
    public String getPath() {
        return "booster/preventOfflineTutorial/getByBrand";
    }
}
