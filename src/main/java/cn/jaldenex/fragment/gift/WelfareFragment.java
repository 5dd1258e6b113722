/*
 * Shows the welfare gift list under a header that holds welfare types, ads and a title. The list
 * runs on the inherited GameSpeedPresenter (dataPresenter). A second presenter, WelfarePresenter,
 * is built once the recycler exists and owns the header, so most view callbacks are handed on to
 * it. Type events from the header flow back to dataPresenter through a TypeListener. The menu item
 * and the gift buttons act through application DetailTasks.
 */
package cn.jaldenex.fragment.gift;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.gift.WelfareListAdapter;
import cn.jaldenex.adapter.holder.gift.WelfareListItemHolder;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.WelfareTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

import app.core.helper.navigator.LoginNavigator;
import app.core.view.gift.WelfareView;
import app.core.presenter.gift.GameSpeedPresenter;
import app.core.module.welfare.WelfarePresenter;
import app.core.task.DetailTask;

/**
 * 福利
 */
public class WelfareFragment extends RecycleFragment<GameSpeedPresenter, GiftItemBean> implements WelfareView {

    /**
     * Created in onRecyclerViewCreated. Every callback that delegates to it, and onDestroy,
     * depends on that having run first.
     */
    public WelfarePresenter presenter;

    @FindView(R.id.TF)
    public TextView titleView;

    /**
     * Both type callbacks pass the list straight to the header presenter: one updates the types
     * and the other shows them.
     */
    @Override
    public void updateWelfareTypes(List<WelfareTypeBean> datas) {
        presenter.updateTypes(datas);
    }

    @Override
    public void showWelfareTypes(List<WelfareTypeBean> datas) {
        presenter.showTypes(datas);
    }

    /**
     * Only the status icon is hidden. The list and the header keep their current content.
     */
    @Override
    public void hideLoading() {
        statusIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The inherited refresh runs first, then the header presenter refreshes its own part.
        super.onRefresh();
        presenter.refresh();
    }

    @Override
    public void showErrorState() {
        // Error and empty states hide the status icon and pass the state to the header presenter
        // rather than changing the list here.
        statusIcon.setVisibility(View.GONE);
        presenter.showError();
    }

    @Override
    public void showEmptyState(CharSequence text) {
        statusIcon.setVisibility(View.GONE);
        presenter.showEmpty(text);
    }

    @Override
    public void showHeaderText(String text) {
        // A null or empty title hides the title view. The text is set in either case.
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        titleView.setText(text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b6;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // The header is inflated without a parent, so its root layout attributes are not applied
        // at inflation.
        View headView = LayoutInflater.from(activity).inflate(R.layout.a6, null);
        customRecyclerView.addHeaderView(headView);
        // A zero height and a null divider remove item separators, so the header and rows stack
        // with no gaps.
        customRecyclerView.setDividerHeight(0.0F);
        customRecyclerView.setDivider(null);

        // WelfarePresenter needs the inflated header view, so it can only be built here, after the
        // recycler and the header exist.
        presenter = new WelfarePresenter(this, headView, activity);
        // Header type events are relayed unchanged to the list presenter: clearing, selecting and
        // changing a type.
        presenter.setTypeListener(new WelfarePresenter.TypeListener() {
            @Override
            public void onCleared() {
                dataPresenter.onCleared();
            }

            @Override
            public void onTypeSelected(WelfareTypeBean welfareType) {
                dataPresenter.onTypeSelected(welfareType);
            }

            @Override
            public void onTypeChanged(WelfareTypeBean welfareType) {
                dataPresenter.onTypeChanged(welfareType);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the header presenter after the base teardown.
        presenter.release();
    }

    @Override
    public int getMenuResId() {
        return R.menu.volatile__2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item's id is not checked: any menu item opens the login screen through a DetailTask
        // and is reported as handled.
        BoxApplication.app.runTask(new DetailTask() {
            @Override
            public void execute() {
                LoginNavigator.open(activity);
            }
        });
        return true;
    }

    @Override
    public void onAdsLoaded(ArrayDataBean<AdItemBean> ads) {
        // Ads go to the header presenter, not to the list.
        presenter.setAds(ads);
    }

    @Override
    public BaseViewAdapter<GiftItemBean> createAdapter() {
        // As in the game gift list, the gift button goes through a DetailTask, and a row tap calls
        // the presenter directly.
        return new WelfareListAdapter().setListener(new WelfareListItemHolder.ClickListener() {
            @Override
            public void onGiftClick(View v, GiftItemBean gift) {
                BoxApplication.app.runTask(new DetailTask() {
                    @Override
                    public void execute() {
                        dataPresenter.handleGiftClick(gift);
                    }
                });

            }

            @Override
            public void onItemClick(View v, int position, GiftItemBean gift) {
                dataPresenter.handleItemClick(gift);
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "WelfareFragment";
    }
}
