package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.BaseBean;

/**
 * A row of the home recommend list: the row's data and the view type that shows it.
 */
public class RecommendItemTypeBean<T> extends BaseBean {
    public T t;

    public RecommendItemTypeBean(T t, int viewType) {
        super(viewType);
        this.t = t;
    }
}
