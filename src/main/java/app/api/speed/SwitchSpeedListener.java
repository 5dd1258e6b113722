package app.api.speed;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

/**
 * 主机加速游戏列表页
 */
public interface SwitchSpeedListener extends ListDataView<SwitchSpeedItemBean> {
}
