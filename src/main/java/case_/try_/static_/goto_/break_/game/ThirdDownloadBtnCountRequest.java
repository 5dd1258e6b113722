/*
 * Request for ad/thirdDownloadBtn/countInc, typed with String, sending an int button id and an int
 * flag via mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

public class ThirdDownloadBtnCountRequest extends TypedRequest<String> {
    /**
     * TYPE_FIRST and TYPE_SECOND hold 1 and 2 and are not used inside this class.
     */
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;

    public void setThirdDownloadBtnId(int thirdDownloadBtnId) {
        mRequestBean.thirdDownloadBtnId = thirdDownloadBtnId;
    }

    public void setFlag(int flag) {
        mRequestBean.flag = flag;
    }

    @Override
    public String getPath() {
        return "ad/thirdDownloadBtn/countInc";
    }
}
