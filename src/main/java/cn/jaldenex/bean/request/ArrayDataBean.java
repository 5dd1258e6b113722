package cn.jaldenex.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the items and the paging numbers.
 */
public class ArrayDataBean<T> implements Serializable {

    public List<T> list = new ArrayList<>();
    public int currentPage;
    public int totalPage;
    public int totalCount;
}
