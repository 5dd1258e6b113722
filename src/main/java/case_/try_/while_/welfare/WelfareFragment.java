/*
 * Builds the welfare gift page: a linear list of gifts under a header that holds two type grids,
 * an ad slot and a notice. configureRecyclerView inflates that header and creates the
 * WelfarePresenter over it, so every callback that uses presenter depends on that method having
 * run first. Data from the WelfareGiftFragment presenter, such as type lists, ads and the gift
 * message, is forwarded to the header. The base list's retry and empty states show as a header
 * notice instead of the list's empty icon. Clicks in the header and on gift rows go back to
 * mPresenter.
 */
package case_.try_.while_.welfare;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ListPageAdapter;
import app.ui.gift.GiftListCallback;
import app.common.listener.ClickDispatcher;
import app.navigation.LoginNavigator;
import app.gift.ui.WelfareGiftFragment;
import app.holder.gift.GiftDetailHolder;
import app.ui.adapter.store.GiftProvider;
import app.ui.page.LinearListFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.WelfareTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class WelfareFragment extends LinearListFragment<WelfareGiftFragment, GiftItemBean> implements GiftListCallback {

    @FindView(R.id.qv)
    public TextView noticeView;
    // 成员变量
    public WelfarePresenter presenter;

    /**
     * Updated types go to the left grid, whose clicks report onWelfareTypeClick; loaded types go
     * to the right grid, whose clicks report onWelfareTypeSelected.
     */
    @Override
    public void onWelfareTypesUpdated(List<WelfareTypeBean> typeList) {
        presenter.showLeftTypes(typeList);
    }

    @Override
    public void onWelfareTypesLoaded(List<WelfareTypeBean> typeList) {
        presenter.showRightTypes(typeList);
    }

    @Override
    public void showContent() {
        emptyIconView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clears a notice left by showRetryView or showEmptyMessage each time loading ends.
        presenter.hideHeaderNotice();
    }

    @Override
    public void showRetryView() {
        emptyIconView.setVisibility(View.GONE);
        // super.showRetryView is not called here. Tapping the notice shown here leads to
        // mPresenter.refresh.
        presenter.showHeaderNotice();
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        emptyIconView.setVisibility(View.GONE);
        // The empty state goes to the header as a non-clickable notice with fixed text and icon,
        // unlike the clickable retry notice.
        presenter.showDisabledNotice(message);
    }

    @Override
    public void onAdListLoaded(ArrayDataBean<AdItemBean> arrayData) {
        // 数据显示
        presenter.showAds(arrayData);
    }

    @Override
    public void onGiftMessage(String message) {
        // A null or empty message hides the notice bar; setText still runs, so the view always
        // holds the latest value.
        noticeView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        noticeView.setText(message);
    }

    /**
     * 配置 RecyclerView
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Inflated with a null parent, so inflate does not apply the layout params of the header's
        // root element.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.S6, null);
        recyclerView.addHeaderView(headerView);
        // A zero offset and a null divider remove the spacing and divider lines between rows.
        recyclerView.setDecorationOffsetDp(0f);
        recyclerView.setDividerDrawable(null);

        // 创建 Presenter
        presenter = new WelfarePresenter(this, headerView, activity);
        // Maps header events back to mPresenter: type clicks from the left grid, selections from
        // the right grid, and taps on the retry notice.
        presenter.setListener(new WelfarePresenter.Listener() {
            @Override
            public void onWelfareTypeClick(WelfareTypeBean welfareType) {
                mPresenter.onWelfareTypeClick(welfareType);
            }

            @Override
            public void onWelfareTypeSelected(WelfareTypeBean welfareType) {
                mPresenter.onWelfareTypeSelected(welfareType);
            }

            @Override
            public void onNoticeClick() {
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter.onRelease removes the layout listener the presenter added on the right grid;
        // presenter is only set once configureRecyclerView has run.
        presenter.onRelease();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The privacy page opens only through the dispatcher's onAlternate callback, and returning
        // true marks any tapped menu item as handled.
        BoxApplication.instance.dispatch(new ClickDispatcher() {

            @Override
            public void onAlternate() {
                LoginNavigator.openPrivacyPage(activity);
            }
        });
        return true;
    }

    @Override
    public int getMenuRes() {
        return R.menu.volatile__2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.T6;
    }

    @Override
    public ListPageAdapter<GiftItemBean> createAdapter() {
        // A row action passes through the click dispatcher before the exchange starts, while a row
        // event goes straight to the exchange check.
        return new GiftProvider().setGiftProvider(new GiftDetailHolder.OnGiftActionListener() {

            @Override
            public void onGiftItemAction(View parent, GiftItemBean gift) {
                BoxApplication.instance.dispatch(new ClickDispatcher() {

                    @Override
                    public void onAlternate() {
                        mPresenter.onExchangeClick(gift);
                    }
                });
            }

            @Override
            public void onEvent(View parent, int position, GiftItemBean gift) {
                mPresenter.onCheckExchange(gift);
            }
        });
    }

    @Override
    public String getPageName() {
        return "WelfareFragment";
    }

}
