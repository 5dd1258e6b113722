/*
 * A generic paging contract made of a start signal plus three result callbacks, each of which
 * receives a response entity wrapping an ArrayDataBean of T.
 */
package app.ui.paging;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public interface PagedRequestCallback<T> {

    void onPageLoaded(EntityResponseBean<ArrayDataBean<T>> entity);

    /**
     * Unlike onPageLoaded, this callback also passes a flag that marks whether the entity holds
     * the first page.
     */
    void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<T>> entity, boolean isFirstPage);

    void onPageLoadFailed(EntityResponseBean<ArrayDataBean<T>> entity);

    void onRequestStart();
}
