package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * A game of the recommend, follow, publisher and version-type lists: the game with its tags.
 */
public class HomeRecommendBean extends GameInfoAndTagBean {
}
