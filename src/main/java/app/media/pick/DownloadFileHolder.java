/*
 * Holds a DownloadFileBean that restoreState reads from the saved "data" parcelable;
 * getDownloadFile returns null before restoreState.
 */
package app.media.pick;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadFileHolder extends MediaPickPresenter {

    public DownloadFileBean downloadFile;

    public DownloadFileBean getDownloadFile() {
        return downloadFile;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        downloadFile = savedInstanceState.getParcelable("data");
    }
}
