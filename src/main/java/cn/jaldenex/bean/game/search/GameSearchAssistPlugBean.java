/*
 * An assistant plugin entry shown in search results, set to view type 4 when constructed.
 */
package cn.jaldenex.bean.game.search;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public class GameSearchAssistPlugBean extends AssistPlugItemBean{

    public GameSearchAssistPlugBean() {
        setViewType(4);
    }
}
