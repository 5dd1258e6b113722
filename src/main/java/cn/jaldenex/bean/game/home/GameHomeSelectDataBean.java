package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.home.HomePlateDto;

public class GameHomeSelectDataBean extends HomePlateDto<GameHomeSelectItemBean> {
}
