/*
 * Redeems a cdkey at "activity/vipCdkey/convert", passing the key through the request bean.
 */
package app.request.user;

import app.net.request.TypedRequest;

public class ConvertCdkey extends TypedRequest<String> {

    public void setCdkey(String cdkey){
        requestBean.cdkey = cdkey;
    }

    @Override
    public String getPath() {
        return "activity/vipCdkey/convert";
    }
}
