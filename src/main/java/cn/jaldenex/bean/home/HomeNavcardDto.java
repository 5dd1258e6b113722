package cn.jaldenex.bean.home;

import cn.jaldenex.bean.CustomPlateItemBean;

import java.util.List;

/**
 * The nav card row of the home page: the fixed cards and the custom plates under them.
 */
public class HomeNavcardDto {
    public List<Home4ItemRecommendBean> fixedIndexNavcardList;
    public List<CustomPlateItemBean> customIndexNavcardList;
}
