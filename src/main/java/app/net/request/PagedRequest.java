package app.net.request;

import cn.jaldenex.bean.request.ArrayDataBean;

import java.lang.reflect.Type;

/**
 * A request for one page of a list; the reply data is an ArrayDataBean<T>. Starts at page 1 with
 * 10 items a page.
 */
public abstract class PagedRequest<T> extends ApiRequest<ArrayDataBean<T>> {

    private static final int DEFAULT_PAGE_SIZE = 10;

    public PagedRequest() {
        requestBean.page = 1;
        requestBean.pageSize = DEFAULT_PAGE_SIZE;
    }

    public void setPage(int page) {
        requestBean.page = page;
    }

    public void setPageSize(int pageSize) {
        requestBean.pageSize = pageSize;
    }

    /**
     * The subclass must extend PagedRequest with a concrete argument, like PagedRequest<Foo>.
     */
    @Override
    public Type getResponseType() {
        return ApiClient.getInstance().arrayDataType(this.getClass().getGenericSuperclass());
    }
}
