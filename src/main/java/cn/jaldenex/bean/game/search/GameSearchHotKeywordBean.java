/*
 * A search hot keyword with an id, a display name, a tag and an ordering. fastjson also fills name
 * from a "gameName" key.
 */
package cn.jaldenex.bean.game.search;

import cn.jaldenex.bean.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 热门关键词
 */
public class GameSearchHotKeywordBean extends BaseBean {

    public int id;
    // 标题
    @JSONField(alternateNames = {"gameName"})
    public String name;
    //标签
    public String tagName;
    //顺序
    public int ordering;

    /**
     * id and ordering start at -1 so a bean that was never filled can be told apart from real
     * values.
     */
    public GameSearchHotKeywordBean() {
        id = -1;
        name = "";
        tagName = "";
        ordering = -1;
    }

}
