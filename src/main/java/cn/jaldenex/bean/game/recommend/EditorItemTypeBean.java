/*
 * Pairs any payload with a view type code, stored in the mViewType field inherited from BaseBean.
 */
package cn.jaldenex.bean.game.recommend;

import cn.jaldenex.bean.BaseBean;

public class EditorItemTypeBean<T> extends BaseBean {

    public T t;

    public EditorItemTypeBean(T t, int viewType) {
        this.t = t;
        this.mViewType = viewType;
    }

}
