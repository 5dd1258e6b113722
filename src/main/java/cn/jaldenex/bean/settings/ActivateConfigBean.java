package cn.jaldenex.bean.settings;

public class ActivateConfigBean {
    public String activateId;
    public String adChannel;
    /**
     * 登录提示弹窗开关，1 为开启
     */
    public int open;
    /**
     * 登录提示弹窗的文案
     */
    public String sendMessage;

    public boolean isOpen() {
        return open == 1;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    /**
     * 以保存的配置覆盖当前值，null 时不变
     */
    public void update(ActivateConfigBean bean) {
        if (bean == null) {
            return;
        }
        activateId = bean.activateId;
        adChannel = bean.adChannel;
        open = bean.open;
        sendMessage = bean.sendMessage;
    }
}
