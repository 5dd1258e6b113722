/*
 * Praise helper for archive records, with its cached flags kept in the "ArchivePraiseHelper"
 * preference file. sendPraise posts the record id through PraiseRecordRequest and feeds the reply
 * back into the PraiseHelper flow. On success it flips the cached state with onShare(praiseId,
 * !share); on failure it calls onShareResult with -1 so the bound views take taps again. Both
 * paths show the server message as a toast.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.comment.PraiseRecordRequest;

import cn.jaldenex.bean.request.EntityResponseBean;

public class ArchivePraiseHelper extends PraiseHelper {

    public static volatile ArchivePraiseHelper sInstance = null;

    public static ArchivePraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (ArchivePraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new ArchivePraiseHelper();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        PraiseRecordRequest request = new PraiseRecordRequest();
        // The same request is sent whether share says praised or not; only the local toggle on
        // success depends on share.
        request.setRecordId(praiseId);
        request.attach(app);
        request.setListener(new CallbackDispatcher<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);

                onShare(praiseId, !share);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);

                onShareResult(praiseId, share, -1);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }
        });
        request.execute();
    }

    @Override
    public String getPreferenceName() {
        return "ArchivePraiseHelper";
    }
}
