package cn.jaldenex.bean.settings;

import cn.jaldenex.bean.BaseBean;

/**
 * The splash ad switches of the base config; each is an int where only 1 means on.
 */
public class AdConfigBean extends BaseBean {
    public int openScreenAd;
    public int isSkipAdShow;
    public int isVipShowNew;
}
