/*
 * Carries a game id and five star fields, star1 to star5, all zero by default. A shared response
 * object is also built once, with its data set to such an empty bean.
 */
package cn.jaldenex.bean.game.comment;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class CommentStarBean extends BaseBean {

    public static final EntityResponseBean<CommentStarBean> CommentStarBeanFailBean;

    static {
        // Built in a static block so that data is already set before any reader sees the shared
        // instance.
        CommentStarBeanFailBean = new EntityResponseBean<>();
        CommentStarBeanFailBean.data = new CommentStarBean();
    }

    public int gameId = 0;       //游戏Id
    public int star1 = 0;
    public int star2 = 0;
    public int star3 = 0;
    public int star4 = 0;
    public int star5 = 0;
}
