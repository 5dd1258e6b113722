package app.request.user;

import app.core.net.request.MotionUtils;

/**
 * Redeems a VIP cdkey; the response is a plain string.
 */
public class ConvertCdkey extends MotionUtils<String> {

    public void setCdkey(String cdkey){
        requestBean.cdkey = cdkey;
    }

    @Override
    public String getPath() {
        return "activity/vipCdkey/convert";
    }
}
