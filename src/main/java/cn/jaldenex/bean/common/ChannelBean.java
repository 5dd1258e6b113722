package cn.jaldenex.bean.common;

/**
 * A sales channel of the app (a market such as "market_huawei") with what that channel's build
 * may show: purchases, ads and update prompts. versionCode 0 means every version of the channel.
 */
public class ChannelBean {
    public int id;
    public String code;
    public String name;
    public int versionCode;
    public boolean showBuy;
    public boolean openAdSwitch;
    public boolean openUpdateSwitch;

    /**
     * True when this entry is for the given market channel and for this build of the app.
     */
    public boolean checkMarketVersion(String marketChannel) {
        return marketChannel != null && marketChannel.equals(code)
                && (versionCode == 0 || versionCode == 2026111702);
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public boolean isOpenAdSwitch() {
        return openAdSwitch;
    }

    public boolean isOpenUpdateSwitch() {
        return openUpdateSwitch;
    }
}
