/*
 * Shows a list of special categories beside a child fragment container (R.id.Ku), and displays the
 * child fragment for whichever row is clicked. onItemsReady builds every child fragment up front:
 * a GameSpecialCategoryFragment first, then one GameCategoryCategoryItemFragment per loaded bean,
 * which gets its id, name, image and event id as arguments. onEvent swaps the visible child with
 * hide, show and add transactions, tracking the shown one in currentFragment. Only the first child
 * is added straight away, and each other child is added to the container on its first click.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameSpecialBean;
import cn.jaldenex.lib.application.LibApplication;

import app.ui.adapter2.SpecialItemFactory;
import app.ui.page.FragmentHelper;
import app.ui.page.LinearListFragment;
import app.game.list.FeatureCategoryPage;
import app.game.list.SpecialPage;
import app.ui.base.ListPageAdapter;
import app.tracking.events.DiscoverTagEvents;
import app.view.game.category.SpecialView;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryCategoryPagerFragment extends LinearListFragment<SpecialPage, GameSpecialBean> implements SpecialView {

    /**
     * Built in onItemsReady, in the same order as the adapter rows, and read by row position in
     * onEvent.
     */
    public List<FragmentHelper> fragments = new ArrayList<>();

    /**
     * The child now visible in R.id.Ku; it is null until onItemsReady, and onEvent hides it before
     * showing another.
     */
    public FragmentHelper currentFragment = null;


    @Override
    public void onEvent(View v, int position, GameSpecialBean data) {
        // fragments lines up with adapter rows. Index 0 is the special category fragment for the
        // header row added in onItemsReady, and index i+1 belongs to loaded bean i. Clicks past
        // the end are ignored.
        if (position < fragments.size()) {
            FragmentHelper showFragment = fragments.get(position);
            if (showFragment != null) {
                // Runs even when the row clicked is the one already shown, so reselecting still
                // marks it visible and loads.
                showFragment.markVisibleAndLoad();
                // Reselecting the shown row stops here, with no transaction and no tracking event.
                if (showFragment.equals(currentFragment)) {
                    currentFragment = showFragment;
                    return;
                }
                if (currentFragment != null) {
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().hide(currentFragment));
                }
                currentFragment = showFragment;
                // A fragment that is already added was only hidden, so showing it keeps its state;
                // a first click adds it instead.
                if (showFragment.isAdded()) {
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().show(showFragment));
                } else {
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().add(R.id.Ku, showFragment));
                }
                // Tracking fires only when the visible child actually changes.
                DiscoverTagEvents.trackDiscoverTag(data.name);
            }
        }
    }

    @Override
    public void onItemsReady(List<GameSpecialBean> data) {
        super.onItemsReady(data);
        // With no beans the list is hidden, but the special category fragment below is still added
        // and shown.
        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        // The header row's fragment is added eagerly and made current, so the container has
        // content before any click.
        FragmentHelper<FeatureCategoryPage> helper = new GameSpecialCategoryFragment();
        helper.setHasTitle(false);
        fragments.add((helper));
        currentFragment = helper;
        helper.markVisibleAndLoad();
        FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().add(R.id.Ku, helper));
        for (GameSpecialBean bean : data) {
            Fragment fragment = new GameCategoryCategoryItemFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putString("id", bean.id);
            bundle.putString("f_title", bean.name);
            bundle.putString("event_id", presenter.getEventId());
            bundle.putString("url", bean.image);
            // Merges into the arguments the fragment already holds, so its constructor must have
            // set a Bundle.
            fragment.getArguments().putAll(bundle);
            ((List) fragments).add(fragment);
        }

        // A synthetic row with id "-1" is put at index 0 of the list, matching the special
        // fragment at fragments index 0. For example, 3 beans give 4 rows and 4 fragments.
        GameSpecialBean specialBean = new GameSpecialBean();
        specialBean.name = (LibApplication.instance.getString(R.string.jh));
        specialBean.id = ("-1");
        data.add(0, specialBean);
    }

    @Override
    public ListPageAdapter<GameSpecialBean> createAdapter() {
        return new SpecialItemFactory().setHeader(this);
    }

    @Override
    public void onContentViewCreated(View showView) {
        super.onContentViewCreated(showView);
        toolbar.reset();
        recyclerView.setDecorationOffsetDp(0.0F);
        recyclerView.setBackgroundResource(R.color.L0);
        // Gives the child container its own background, separate from the list background set
        // above.
        findView(R.id.Ku).setBackgroundResource(R.color.D0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.T2;
    }

    @Override
    public int getContentViewId() {
        return R.id.ge;
    }

    @Override
    public int getMenuRes() {
        return R.menu.private__2;
    }

    @Override
    public String getPageName() {
        return "GameCategoryCategoryPagerFragment";
    }
}
