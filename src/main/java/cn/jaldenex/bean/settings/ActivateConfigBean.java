package cn.jaldenex.bean.settings;

public class ActivateConfigBean {
    public String activateId;
    public String adChannel;
    /**
     * Whether the start-up login notice is shown, and the text it offers.
     */
    public boolean open;
    public String sendMessage;

    public boolean isOpen() {
        return open;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    /**
     * Takes the other bean's values; a null bean (nothing stored yet) changes nothing.
     */
    public void update(ActivateConfigBean other) {
        if (other == null) {
            return;
        }
        activateId = other.activateId;
        adChannel = other.adChannel;
        open = other.open;
        sendMessage = other.sendMessage;
    }
}
