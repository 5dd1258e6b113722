/*
 * Models one row of the daily points task list. buildTaskItemBeanList maps a ScoreDayRecordBean
 * into six rows in a fixed order. Each row's code then picks its description text in getDesc and
 * its icon in getResourceId.
 */
package cn.jaldenex.bean.store;

import cn.jaldenex.R;

import java.util.ArrayList;
import java.util.List;

public class TaskItemBean {

    public static final String TYPE_LOGIN = "type_login";
    public static final String TYPE_BIND_PHONE = "type_bind_phone";
    public static final String TYPE_COMMENT = "type_comment";
    public static final String TYPE_SHARE = "type_share";
    public static final String TYPE_SPEED = "type_speed";
    public static final String TYPE_SIGN = "type_sign";

    public String name;
    public String code;
    /**
     * value is copied from one of the record's score fields, and earnedValue from the matching
     * tally field.
     */
    public int value;
    public int earnedValue;
    public boolean isBindPhone;
    public String shareAppTitle;
    public String shareAppContent;
    public String shareAppUrl;

    /**
     * code must be non-null, because a switch on a null String throws NullPointerException.
     * TYPE_LOGIN and any unknown code get the daily-login text, and TYPE_SIGN returns an empty
     * string. With value 5, the share text reads 每新增一台设备激活获得5积分.
     */
    public String getDesc() {
        String desc;
        switch (code) {
            case TYPE_BIND_PHONE:
                desc = String.format("绑定手机号固定获得%s积分", value);
                break;
            case TYPE_COMMENT:
                desc = String.format("每日首条游戏评价获得%s积分", value);
                break;
            case TYPE_SHARE:
                desc = String.format("每新增一台设备激活获得%s积分", value);
                break;
            case TYPE_SPEED:
                desc = String.format("使用加速功能启动游戏获得%s积分", value);
                break;
            case TYPE_SIGN:
                desc = "";
                break;
            default:
                desc = String.format("每日登录获得%s积分", value);
                break;
        }
        return desc;
    }

    /**
     * Uses the same switch as getDesc: TYPE_LOGIN and unknown codes share the default icon, and a
     * null code throws.
     */
    public int getResourceId() {
        int resourceId;
        switch (code) {
            case TYPE_BIND_PHONE:
                resourceId = R.drawable.Lb;
                break;
            case TYPE_COMMENT:
                resourceId = R.drawable.Mb;
                break;
            case TYPE_SHARE:
                resourceId = R.drawable.Ob;
                break;
            case TYPE_SPEED:
                resourceId = R.drawable.Qb;
                break;
            case TYPE_SIGN:
                resourceId = R.drawable.Pb;
                break;
            default:
                resourceId = R.drawable.Nb;
                break;
        }
        return resourceId;
    }

    /**
     * Rows are added in a fixed order: login, bind phone, comment, share, speed, sign. Only the
     * share row carries the share title, content and url.
     */
    public static List<TaskItemBean> buildTaskItemBeanList(ScoreDayRecordBean bean) {
        List<TaskItemBean> beanList = new ArrayList<>();
        TaskItemBean itemBean = new TaskItemBean();
        itemBean.name = "每日登录CC加速器";
        itemBean.code = TaskItemBean.TYPE_LOGIN;
        itemBean.value = bean.signScore;
        itemBean.earnedValue = bean.sign;
        beanList.add(itemBean);

        itemBean = new TaskItemBean();
        itemBean.name = "绑定手机号";
        itemBean.code = TaskItemBean.TYPE_BIND_PHONE;
        itemBean.isBindPhone = bean.bindPhone;
        itemBean.value = bean.bindPhoneScore;
        // A bound user has earned the full bind value and others have earned 0; with
        // bindPhoneScore 20, this gives 20 when bound and 0 otherwise.
        itemBean.earnedValue = !bean.bindPhone ? 0 : bean.bindPhoneScore;
        beanList.add(itemBean);

        itemBean = new TaskItemBean();
        itemBean.name = "每日一评";
        itemBean.code = TaskItemBean.TYPE_COMMENT;
        itemBean.value = bean.commentScore;
        itemBean.earnedValue = bean.comment;
        beanList.add(itemBean);

        itemBean = new TaskItemBean();
        itemBean.name = "分享游戏盒";
        itemBean.code = TaskItemBean.TYPE_SHARE;
        itemBean.value = bean.shareAppScore;
        itemBean.earnedValue = bean.shareApp;
        itemBean.shareAppTitle = bean.shareAppTitle;
        itemBean.shareAppContent = bean.shareAppContent;
        itemBean.shareAppUrl = bean.shareAppUrl;
        beanList.add(itemBean);

        itemBean = new TaskItemBean();
        itemBean.name = "游戏加速";
        itemBean.code = TaskItemBean.TYPE_SPEED;
        itemBean.value = bean.boosterScore;
        itemBean.earnedValue = bean.booster;
        beanList.add(itemBean);

        itemBean = new TaskItemBean();
        itemBean.name = "早起打卡";
        itemBean.code = TaskItemBean.TYPE_SIGN;
        // The sign row offers totalActivityScore and always starts with 0 earned.
        itemBean.value = bean.totalActivityScore;
        itemBean.earnedValue = 0;

        beanList.add(itemBean);
        return beanList;
    }
}
