package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.List;

public class GameHomeTagListData {
    public List<GameTagInfo> fixedIndexNavcardList;
}
