/*
 * Holds the QQ access_token, unionid and openid, which the fastjson annotations map to those exact
 * JSON keys.
 */
package cn.jaldenex.bean.user;

import cn.jaldenex.bean.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class QQLoginBean extends BaseBean {

    @JSONField(name = "access_token")
    public String access_token;

    @JSONField(name = "unionid")
    public String unionid;

    @JSONField(name = "openid")
    public String openid;
}
