/*
 * Holds one day's score record and the points offered per task, which
 * TaskItemBean.buildTaskItemBeanList turns into the task list rows.
 */
package cn.jaldenex.bean.store;

import app.pay.huawei.UserManager;

public class ScoreDayRecordBean {

    public boolean bindPhone;
    public int comment;
    public int sign;
    public int score;
    public int shareApp;
    public String shareAppContent;
    public String shareAppTitle;
    public String shareAppUrl;
    public int commentScore;
    public int signScore;
    public int bindPhoneScore;
    public int shareAppScore;
    public int boosterScore;
    public int booster;
    public int totalActivityScore;

    public ScoreDayRecordBean() {
        // Seeds bindPhone from the current user when the object is constructed; any later
        // assignment to the field replaces that value.
        bindPhone = UserManager.getInstance().isBindPhone();
    }
}
