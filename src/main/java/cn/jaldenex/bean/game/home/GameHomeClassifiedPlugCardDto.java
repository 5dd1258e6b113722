package cn.jaldenex.bean.game.home;

public class GameHomeClassifiedPlugCardDto {
}
