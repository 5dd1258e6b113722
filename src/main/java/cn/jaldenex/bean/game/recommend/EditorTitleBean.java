/*
 * Carries an item count and an order flag for an editor title row, plus the EditorTitleHolder that
 * is set on it.
 */
package cn.jaldenex.bean.game.recommend;

import app.ui.game.editor.holder.EditorTitleHolder;

public class EditorTitleBean {

    public int count;
    public boolean orderReverse;

    public EditorTitleHolder mHolder;

    public EditorTitleBean(int count, boolean orderReverse) {
        this.count = count;
        this.orderReverse = orderReverse;
    }

}
