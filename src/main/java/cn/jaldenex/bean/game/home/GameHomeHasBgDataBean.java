package cn.jaldenex.bean.game.home;

public class GameHomeHasBgDataBean extends GameHomeClassifiedPlugCardDto {
}
