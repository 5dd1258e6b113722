package cn.jaldenex.bean.request;

import android.content.Context;

import app.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply {code, msg, data}; code 100000 means success.
 */
public class EntityResponseBean<T> implements Serializable {

    /**
     * Shared failed reply for list pages that have no reply of their own.
     */
    public static final EntityResponseBean BaseBeanFailList = new EntityResponseBean();

    public int code;
    public String msg;
    public T data;

    /**
     * True when the page that asked is gone (no context, or its activity is finishing), so the
     * reply is not shown.
     */
    public boolean isNone(Context context) {
        return context == null || ViewUtils.isActivityFinishing(context);
    }

    /**
     * Wraps a plain list as a successful paged reply, for lists that are not paged by the server:
     * the whole list is page 1 of 1 unless the caller sets the paging numbers.
     */
    public static class Builder<T> {

        public ArrayDataBean arrayDataBean = new ArrayDataBean();

        {
            arrayDataBean.currentPage = 1;
            arrayDataBean.totalPage = 1;
        }

        public Builder<T> setList(List list) {
            arrayDataBean.list = list;
            return this;
        }

        public Builder<T> setCurrentPage(int currentPage) {
            arrayDataBean.currentPage = currentPage;
            return this;
        }

        public Builder<T> setTotalPage(int totalPage) {
            arrayDataBean.totalPage = totalPage;
            return this;
        }

        public Builder<T> setTotalCount(int totalCount) {
            arrayDataBean.totalCount = totalCount;
            return this;
        }

        public EntityResponseBean build() {
            EntityResponseBean<ArrayDataBean> responseBean = new EntityResponseBean<>();
            responseBean.code = 100000;
            responseBean.data = arrayDataBean;
            return responseBean;
        }
    }
}
