package cn.jaldenex.bean.home;

import java.util.List;

/**
 * One plate of the home feeds: its title row and its items.
 */
public class HomePlateDto<T> {
    public HomeTitleBean customPlate;
    public List<T> appCustomPlateItemDtoList;
}
