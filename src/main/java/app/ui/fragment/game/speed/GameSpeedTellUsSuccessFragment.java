/*
 * Shows a static success page from its layout, with the toolbar reset and no other behavior.
 */
package app.ui.fragment.game.speed;

import android.view.View;

import app.ui.page.BaseToolbarFragment;
import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.R;

public class GameSpeedTellUsSuccessFragment extends BaseToolbarFragment<MediaPickPresenter> {
    @Override
    public String getPageName() {
        return "GameSpeedTellUsSuccessFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.r5;
    }



    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Only the reset is applied, so the toolbar gets no title or menu here.
        toolbar.reset();
    }
}
