/*
 * Keeps a File built from the saved "data" path string.
 */
package app.media.pick;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;

import java.io.File;

/**
 * 文件路径持有者
 */
public class FileDataPage extends MediaPickPresenter {

    public File file;

    public File getFile() {
        return file;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // A missing "data" string gives null, and new File(null) throws NullPointerException.
        file = new File(savedInstanceState.getString("data"));
    }
}
