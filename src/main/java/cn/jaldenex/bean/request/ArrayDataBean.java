package cn.jaldenex.bean.request;

import cn.jaldenex.bean.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the items and the paging numbers.
 */
public class ArrayDataBean<T> extends BaseBean implements Serializable {

    public List<T> list = new ArrayList<>();
    public int currentPage;
    public int totalPage;
    public int totalCount;
}
