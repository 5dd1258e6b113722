/*
 * Praise helper for videos, using the "VideoPraiseHelper" preference file. sendPraise posts the
 * video id through VideoClickRequest, with a click type chosen from the cached flag. Success
 * toggles the flag through onShare(praiseId, !share) and shows a fixed string resource.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.video.VideoClickRequest;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

public class VideoPraiseHelper extends PraiseHelper {

    public static volatile VideoPraiseHelper sInstance = null;

    public static VideoPraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (VideoPraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new VideoPraiseHelper();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        VideoClickRequest request = new VideoClickRequest();
        request.setVideoId(praiseId);
        // Click type 2 is sent when the item is already praised and 1 when it is not; the success
        // path then flips the flag in either case.
        request.setClickType(share ? 2 : 1);
        request.attach(app);
        request.setListener(new CallbackDispatcher<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);

                onShare(praiseId, !share);
                ToastUtils.getInstance().showShortResIdImmediate(R.string.ur);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);

                // On failure, local state is left as it was, the view takes taps again and the server
                // message is shown.
                onShareResult(praiseId, share, -1);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }
        });
        request.execute();
    }

    @Override
    public String getPreferenceName() {
        return "VideoPraiseHelper";
    }
}
