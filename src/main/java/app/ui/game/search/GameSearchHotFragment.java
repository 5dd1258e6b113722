/*
 * Shows hot search keywords and ad items in a GameSearchHotKeywordLayout. A keyword tap passes the
 * keyword's name to the SearchTextListener set through setAdapter and tracks the event. An ad tap
 * runs the ad item's action in the host activity. Ad items supplied through setAdItems are kept
 * and added to the layout when loadPresenterData runs.
 */
package app.ui.game.search;

import android.app.Activity;
import android.view.View;

import app.tracking.events.SearchGameEvents;
import app.main.listener.search.SearchTextListener;
import app.ui.page.BaseToolbarFragment;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import app.ui.callback2.ViewCallback;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchHotFragment extends BaseToolbarFragment implements BaseView {

    @FindView(R.id.Wi)
    public GameSearchHotKeywordLayout keywordLayout;

    public SearchTextListener adapter;
    public List<AdItemBean> adItems;

    /**
     * Lets the anonymous click callback below read the outer fragment's listener and host
     * activity.
     */
    public static SearchTextListener getAdapter(GameSearchHotFragment fragment) {
        return fragment.adapter;
    }

    public static Activity getHostActivity(GameSearchHotFragment fragment) {
        return fragment.activity;
    }

    public void setAdapter(SearchTextListener adapter) {
        this.adapter = adapter;
    }

    public void setAdItems(List<AdItemBean> items) {
        adItems = items;
        // Stores the list before calling markVisibleAndLoad, so a load started by that call
        // already sees it.
        markVisibleAndLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_hot;
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        keywordLayout.setUseVerticalSpacing(false);
    }

    @Override
    public void loadPresenterData() {
        keywordLayout.setAdapter(new ViewCallback<BaseBean>() {
            @Override
            public void onEvent(View view, int position, BaseBean data) {
                // Keyword taps require setAdapter to have been called, since the listener is used
                // without a null check; taps on any other bean type are ignored.
                if(data instanceof GameSearchHotKeywordBean){
                    getAdapter(GameSearchHotFragment.this).onSearchTextChanged(((GameSearchHotKeywordBean) data).name);
                    SearchGameEvents.trackEveryoneSearch();
                } else if(data instanceof AdItemBean){
                    AdItemBean.checkAdItemAction(getHostActivity(GameSearchHotFragment.this), (AdItemBean) data);
                }
            }
        });
        // A null list, as before setAdItems is called, adds no ads.
        if(adItems != null){
            keywordLayout.addAdItems(adItems);
        }
    }

    @Override
    public String getPageName() {
        return "GameSearchHotFragment";
    }
}
