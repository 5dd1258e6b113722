/*
 * Deferred body of a praise tap: PraiseClickListener hands it to the application dispatcher.
 * onAlternate reads the helper's cached flag to decide whether a request goes out at all.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.common.listener.ClickDispatcher;
import app.core.presenter.base.BaseDataPresenter;

public class ClickTask extends ClickDispatcher {

    public final PraiseClickListener listener;

    public ClickTask(PraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAlternate() {
        // An item already praised is skipped unless the listener was built with limited true,
        // which lets the tap go out with share true.
        if (PraiseHelper.readPraiseStateOf(listener.helper, listener.key) && !listener.limited) {
            return;
        }
        BaseDataPresenter.reportEvent(listener.bean.eventId, listener.bean.eventName);

        // The view stays unclickable until the reply reaches a matching holder: doShare on success,
        // onShareResult on failure.
        listener.view.setClickable(false);
        listener.helper.setGameType(listener.bean.mGameType);
        listener.helper.sendPraise(listener.key, PraiseHelper.readPraiseStateOf(listener.helper, listener.key));
    }
}
