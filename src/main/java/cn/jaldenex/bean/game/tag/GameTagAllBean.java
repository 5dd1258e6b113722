package cn.jaldenex.bean.game.tag;

import cn.jaldenex.bean.BaseBean;
import java.util.List;

public class GameTagAllBean extends BaseBean {
    public List<GameTagInfo> tagList;
    public String name;
    public String icon;
    public String unSelectedIcon;
}
