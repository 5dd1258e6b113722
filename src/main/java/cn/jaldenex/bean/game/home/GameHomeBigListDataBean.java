package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.home.HomePlateDto;

public class GameHomeBigListDataBean extends HomePlateDto<GameHomeBigListItemBean> {
}
