package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomePlateDto;

import java.util.ArrayList;
import java.util.List;

public class GameHomeClassifiedPlugCardDto extends HomePlateDto<GameHomeClassifiedPlugCardItem> {

    /**
     * The games of the plate's items, in order.
     */
    public List<GameInfoAndTagBean> getGameInfoAndTagBeanList() {
        List<GameInfoAndTagBean> games = new ArrayList<>();
        for (GameHomeClassifiedPlugCardItem item : appCustomPlateItemDtoList) {
            games.add(item.gameInfo);
        }
        return games;
    }
}
