/*
 * Pages through switch speed items from "switchGame/info/list", adding no request fields to the
 * inherited paged request.
 */
package app.request.switchgame;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.NotNull;

public final class SwitchGameInfoList extends PagedRequest<SwitchSpeedItemBean> {

    @NotNull
    @Override
    public String getPath() {
        return "switchGame/info/list";
    }
}
