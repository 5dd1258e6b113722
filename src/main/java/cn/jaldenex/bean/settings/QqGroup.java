/*
 * Plain data holder for one group entry; its boxed Long and Date fields start null until assigned.
 */
package cn.jaldenex.bean.settings;

import java.util.Date;

public class QqGroup {
    public Long id;
    public String title;
    public String description;
    public String icon;
    public Long status;
    public Date createTime;
    public Long ordering;
    public String groupNumber;
    public String key;

}
