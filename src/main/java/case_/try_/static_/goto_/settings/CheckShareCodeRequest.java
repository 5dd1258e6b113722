/*
 * Sends the share code stored by setCode to score/checkShareCode and expects a String as the
 * result.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

/**检测分享码是否可用*/
public class CheckShareCodeRequest extends TypedRequest<String> {

    public void setCode(String code) {
        requestBean.code = code;
    }

    @Override
    public String getPath() {
        return "score/checkShareCode";
    }

}
