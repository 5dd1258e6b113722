/*
 * Holds a DlgNoticeBean that restoreState reads from the saved "data" parcelable; getNotice
 * returns null until then.
 */
package app.media.pick;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.bean.settings.DlgNoticeBean;

public class DlgNoticeHolder extends MediaPickPresenter {

    public DlgNoticeBean notice;

    public DlgNoticeBean getNotice() {
        return notice;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        notice = savedInstanceState.getParcelable("data");
    }
}
