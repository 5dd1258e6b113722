/*
 * A pager presenter that owns one ArchiveActionPresenter and passes its setup on to it. Activity,
 * handler, model, page creation and cleanup each run on the parent first and then on the action
 * presenter, while the game detail goes only to the action presenter. setActivity must come before
 * onPageCreated, because the action presenter registers under activity.toString().
 */
package app.archive.presenter;

import android.app.Activity;
import android.os.Handler;

import app.core.presenter.common.FragmentPager;
import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.GameDetailBean;

public class ArchivePagePresenter extends FragmentPager<PageChangeView> {

    public ArchiveActionPresenter actionPresenter = new ArchiveActionPresenter();

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        actionPresenter.clearCallbacks();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        actionPresenter.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        actionPresenter.setHandler(handler);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        actionPresenter.onPageCreated();
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        actionPresenter.setGameDetail(gameDetail);
    }

    @Override
    public void setModel(PageChangeView model) {
        super.setModel(model);
        actionPresenter.setModel(model);
    }
}
