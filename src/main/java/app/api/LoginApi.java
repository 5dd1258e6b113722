/*
 * Holds relative endpoint paths for registration, password reset and login by password, code,
 * token, WeChat, QQ and Huawei. These login paths have no sub-path prefix, unlike the register/
 * endpoints.
 */
package app.api;

public class LoginApi {

    // 发送注册验证码
    public static final String SEND_REGISTER_SMS = "register/sendRegisterSms";
    // 第三方登陆 - 微信
    public static final String LOGIN_BY_WECHAT = "doLoginByWechat";
    // 忘记密码
    public static final String RESET_PASSWORD = "register/resetPassword";
    // QQ登陆_直接登陆
    public static final String LOGIN_BY_QQ_DIRECTLY = "doLoginByQQDirectly";
    // 微信登陆_直接登陆
    public static final String LOGIN_BY_WECHAT_DIRECTLY = "doLoginByWechatDirectly";
    // 第三方登陆 - QQ
    public static final String LOGIN_BY_QQ = "doLoginByQQ";
    // 华为登陆_直接登陆
    public static final String LOGIN_BY_HUAWEI_DIRECTLY = "doLoginByHuaweiDirectly";
    // 根据Token登陆
    public static final String LOGIN_BY_TOKEN = "doLoginByToken";
    // 密码登陆
    public static final String LOGIN_BY_PWD = "doLoginByPwd";
    // 注册
    public static final String REGISTER = "register/register";
    // 验证码登陆
    public static final String LOGIN_BY_CODE = "doLoginByCode";
}
