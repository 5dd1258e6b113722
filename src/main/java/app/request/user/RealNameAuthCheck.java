/*
 * Checks a real name against an ID card number at "realNameAuth/info/checkIdCard" and returns a
 * user auth bean built from the two setter values.
 */
package app.request.user;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserAuthBean;

public class RealNameAuthCheck extends TypedRequest<UserAuthBean> {

    public void setRealName(String realName){
        requestBean.realName = realName;
    }

    public void setIdCard(String idCard){
        requestBean.idCard = idCard;
    }

    @Override
    public String getPath() {
        return "realNameAuth/info/checkIdCard";
    }
}
