package cn.jaldenex.bean.archive;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A game with the saves listed for it.
 */
public class ArchiveListData extends GameInfoAndTagBean {
    public List<ArchiveBean> saveRecords = new ArrayList<>();
}
