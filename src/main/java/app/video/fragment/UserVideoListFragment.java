/*
 * Variant of the user video list that uses a UserVideoUploadFragment presenter, its own layout and
 * refresh view, menu resource 0 and hasMore false.
 */
package app.video.fragment;

import cn.jaldenex.R;
import app.video.UserVideoUploadFragment;

public class UserVideoListFragment extends UserVideoFragment<UserVideoUploadFragment>  {

    @Override
    public UserVideoUploadFragment createPresenter() {
        return new UserVideoUploadFragment();
    }

    @Override
    public int getMenuRes() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.D8;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
