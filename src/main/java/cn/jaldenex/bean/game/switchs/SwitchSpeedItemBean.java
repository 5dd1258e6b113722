package cn.jaldenex.bean.game.switchs;

public class SwitchSpeedItemBean {
}
