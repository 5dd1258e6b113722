/*
 * Shows one page of tag entries in a five-column grid with no dividers or scroll bar, and opens a
 * screen chosen by the tapped tag's code. Items arrive through replaceItems from the tag pager,
 * and presenterRefresh also asks the presenter for the first page.
 */
package cn.jaldenex.fragment.main.game;

import android.view.View;

import cn.jaldenex.adapter.game.GameHomeTagAdapter;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.app.action.router.ActionRouter;
import core.app.action.router.GiftCenterLauncher;
import core.app.action.notice.MessageNotifier;
import core.app.presenter.tag.GameTagPresenter;

public class GameHomeTagFragment extends RecycleFragment<GameTagPresenter, GameTagInfo> {

    @Override
    public BaseViewAdapter<GameTagInfo> createAdapter() {
        return new GameHomeTagAdapter().attach(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setDividerDrawable(null);
        recyclerView.setDividerHeight(0);
        recyclerView.setScrollBarAlpha(0.0F);
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();
        loadFirstPage();
    }

    @Override
    public int getSpanCount() {
        return 5;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, GameTagInfo item) {
        // Codes are compared case-insensitively with the literal first, so a null code matches
        // none and falls through to the generic tag screen. The xinyou case clears the message
        // badge before navigating.
        if ("xinyou".equalsIgnoreCase(item.code)) {
            MessageNotifier.getInstance().clearBadge();
            ActionRouter.openXinyou(activity, item, "");
        } else if ("category".equalsIgnoreCase(item.code)) {
            ActionRouter.openCategory(activity, item, "");
        } else if ("publisher".equalsIgnoreCase(item.code)) {
            // Publisher navigation receives only the tag's name, not the whole item.
            ActionRouter.openPublisher(activity, item.name, "");
        } else if ("gift_center".equalsIgnoreCase(item.code)) {
            GiftCenterLauncher.open(activity);
        } else {
            ActionRouter.openTag(activity, item, "");
        }
    }

    @Override
    public String getFragmentName() {
        return "GameHomeTagFragment";
    }
}
