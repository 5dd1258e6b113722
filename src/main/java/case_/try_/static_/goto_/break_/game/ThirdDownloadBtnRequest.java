/*
 * Request for ad/thirdDownloadBtn/get, typed with GameBrowserGameInfoBean, setting no parameters
 * of its own.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.GameBrowserGameInfoBean;

public class ThirdDownloadBtnRequest extends TypedRequest<GameBrowserGameInfoBean> {

    @Override
    public String getPath() {
        return "ad/thirdDownloadBtn/get";
    }
}
