/*
 * Pages through switch speed items that match a keyword at "switchGame/info/search". Set the
 * keyword before the request is sent so that it is in the request bean.
 */
package app.request.switchgame;

import app.net.request.PagedRequest;

import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.NotNull;

public final class SwitchGameInfoSearch extends PagedRequest<SwitchSpeedItemBean> {

    /**
     * A null keyword is rejected by the Kotlin null check before it is stored.
     */
    public final void setKeyword(@NotNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        requestBean.keyword = keyword;
    }

    @NotNull
    @Override
    public String getPath() {
        return "switchGame/info/search";
    }

}
