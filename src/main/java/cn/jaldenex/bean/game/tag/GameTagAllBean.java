package cn.jaldenex.bean.game.tag;

import cn.jaldenex.bean.BaseBean;
import java.util.List;

public class GameTagAllBean extends BaseBean {
    public List<GameTagInfo> tagList;
    public String name;
    public String icon;
    public String unSelectedIcon;

    /**
     * A copy sharing the fields, so the same tag group can be shown as two rows with their own
     * view types.
     */
    public static GameTagAllBean newInstance(GameTagAllBean bean) {
        GameTagAllBean copy = new GameTagAllBean();
        copy.tagList = bean.tagList;
        copy.name = bean.name;
        copy.icon = bean.icon;
        copy.unSelectedIcon = bean.unSelectedIcon;
        return copy;
    }
}
