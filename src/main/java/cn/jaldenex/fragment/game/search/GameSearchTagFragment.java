/*
 * Shows hot search keywords and ad items together in one grid and sends each tap to the right
 * handler. A tap on a keyword passes the keyword's name to the KeywordCallback and records the
 * click. A tap on an ad item passes it to AdItemBean.checkAdItemAction along with the host
 * activity. The ad items are supplied through setAdItems, but they reach the grid only in
 * presenterRefresh, which also attaches the tap handler.
 */
package cn.jaldenex.fragment.game.search;

import android.app.Activity;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import java.util.List;

import ken.android.view.FindView;

import lib.widget.listener.ItemClickListener;
import app.module.util.view.ViewHelper;
import app.module.search.KeywordPage;
import app.module.callback.search.KeywordCallback;

/**
 * 搜索互动页面
 */

public class GameSearchTagFragment extends TitleFragment implements KeywordPage {

    /**
     * The field is bound from the layout's view with the id sh.
     */
    @FindView(R.id.sh)
    public GameSearchHotKeywordLayout hotKeywordLayout;

    /**
     * This must be set before a keyword is tapped, because the tap handler calls it without
     * checking for null.
     */
    public KeywordCallback keywordCallback;

    public List<AdItemBean> adItems;

    /**
     * Lets the anonymous tap handler get at the callback and the activity through these static
     * helpers.
     */
    public static KeywordCallback getKeywordCallback(GameSearchTagFragment fragment) {
        return fragment.keywordCallback;

    }

    public static Activity getHostActivity(GameSearchTagFragment fragment) {
        return fragment.activity;
    }

    public void setKeywordCallback(KeywordCallback keywordCallback) {
        this.keywordCallback = keywordCallback;
    }

    /**
     * Stores the list and then calls lazyLoad. The list is passed to the grid in presenterRefresh,
     * not here.
     */
    public void setAdItems(List<AdItemBean> adItems) {
        this.adItems = adItems;
        lazyLoad();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Turns off the grid's show-all mode.
        hotKeywordLayout.setShowAll(false);
    }

    @Override
    public void presenterRefresh() {
        hotKeywordLayout.setItemClickListener(new ItemClickListener<BaseBean>() {
            @Override
            public void onItemClick(View view, int position, BaseBean data) {
                // Items that are neither a keyword nor an ad are ignored.
                if (data instanceof GameSearchHotKeywordBean) {
                    GameSearchTagFragment.getKeywordCallback(GameSearchTagFragment.this).onKeywordClick(((GameSearchHotKeywordBean) data).name);
                    ViewHelper.trackKeywordClick();
                } else if (data instanceof AdItemBean) {
                    AdItemBean.checkAdItemAction(GameSearchTagFragment.getHostActivity(GameSearchTagFragment.this),(AdItemBean) data);
                }
            }
        });
        // Without ad items, nothing is passed to the grid here.
        if (adItems != null) {
            hotKeywordLayout.setData(adItems);
        }
    }

    @Override
    public String getFragmentName() {
        return "GameSearchHotFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g4;
    }
}
