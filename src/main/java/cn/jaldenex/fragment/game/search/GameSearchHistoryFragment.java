/*
 * Shows up to eight recent search keywords as tappable chips and tells its listener whether any
 * history exists. The presenter delivers a cursor to bindHistory, but the history flag comes from
 * the presenter rather than from the cursor. The first rows are copied into historyList and handed
 * to the keyword layout. Tapping a chip forwards the keyword to the listener, which the
 * recommendation screen wires to run a search.
 */
package cn.jaldenex.fragment.game.search;

import android.database.Cursor;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import common.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import core.app.data.history.SearchHistoryHelper;
import core.app.helper.stat.ViewStatReporter;
import core.app.listener.search.HistoryListener;
import core.app.listener.search.SearchListener;
import core.app.mvp.presenter.search.HistoryContract;
import core.app.view.game.search.HistoryCallback;

/**
 * 游戏搜索，历史
 */
public class GameSearchHistoryFragment extends TitleFragment<HistoryContract> implements HistoryCallback {

    @FindView(R.id.Tg)
    public View emptyView;
    // 关键词布局
    @FindView(R.id.Ug)
    public GameSearchHotKeywordLayout keywordLayout;


    public HistoryListener listener;

    public List<String> historyList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.h4;
    }

    @Override
    public void bindHistory(Cursor cursor) {
        cursor.moveToFirst();
        boolean hasData = presenter.hasHistory();

        SearchListener listener = this.listener;
        if (listener != null) {
            // 通知上层有无数据
            listener.showLoading(hasData);
        }

        // emptyView is made visible when history exists and gone otherwise.
        emptyView.setVisibility(hasData ? View.VISIBLE : View.GONE);

        // The list is cleared on every bind so a new cursor replaces earlier keywords; with no
        // history it stays empty and the layout is not updated.
        this.historyList.clear();

        if (hasData) {
            int count = cursor.getCount();
            // At most eight keywords are read: a cursor of 12 rows yields 8 chips, one of 5 rows
            // yields 5.
            count = Math.min(count, 8);
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                String keyword = SearchHistoryHelper.readKeyword(cursor);
                this.historyList.add(keyword);
            }
            // 设置给布局
            keywordLayout.setKeywords(this.historyList, new ItemClickListener<String>() {
                @Override
                public void onItemClick(View v, int position, String item) {
                    // The listener is read at tap time, so one set after binding is still used;
                    // with no listener a tap does nothing, and no click is reported.
                    if (GameSearchHistoryFragment.this.listener != null) {
                        GameSearchHistoryFragment.this.listener.onSearchText(item);
                        ViewStatReporter.reportHistoryClick();
                    }
                }
            });
        }
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public String getFragmentName() {
        return "GameSearchHistoryFragment";
    }


}
