package cn.jaldenex.bean;

/**
 * Base of the list beans: the view type a list adapter shows the bean with.
 */
public class BaseBean {
    public int mViewType;

    public BaseBean() {
    }

    public BaseBean(int viewType) {
        this.mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }
}
