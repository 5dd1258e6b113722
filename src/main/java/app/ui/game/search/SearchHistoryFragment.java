/*
 * Shows up to eight past search strings, read from a cursor, as tappable keywords. The presenter
 * delivers the cursor through bindCursor. The fragment then tells the listener whether any history
 * exists, refills historyList and hands it to the keyword layout. The layout's click callback
 * sends the chosen text back through the same listener.
 */
package app.ui.game.search;

import android.database.Cursor;
import android.view.View;

import app.db.dao.SearchHistoryDao;
import app.core.presenter.game.search.CursorPresenter;
import app.tracking.events.SearchGameEvents;
import app.main.listener.search.SearchTextAdapter;
import app.ui.page.BaseToolbarFragment;
import app.view.game.search.CursorView;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class SearchHistoryFragment extends BaseToolbarFragment<CursorPresenter> implements CursorView {

    @FindView(R.id.yi)
    public GameSearchHotKeywordLayout historyLayout;

    @FindView(R.id.xi)
    public View emptyView;

    public SearchTextAdapter listener;

    public List<String> historyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.Z4;
    }

    @Override
    public void bindCursor(Cursor cursor) {
        cursor.moveToFirst();
        // Whether rows exist is asked of the presenter, not of the cursor, and the result of
        // moveToFirst is not used.
        boolean hasData = presenter.hasRows();
        if (listener != null) {
            listener.onSearchVisibilityChanged(hasData);
        }
        emptyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        historyList.clear();
        if (hasData) {
            // Caps the entries at eight: a cursor with 12 rows shows rows 0 to 7, and one with 3
            // rows shows all three.
            int sz = Math.min(cursor.getCount(), 8);
            for (int i = 0; i < sz; i++) {
                cursor.moveToPosition(i);
                String content = SearchHistoryDao.getContent(cursor);
                historyList.add(content);
            }
            historyLayout.addStringKeywords(historyList, new ViewCallback<String>() {
                @Override
                public void onEvent(View view, int position, String content) {
                    // With no listener set, a tap neither forwards the text nor records the
                    // tracking event.
                    if (listener != null) {
                        listener.onSearchTextChanged(content);
                        SearchGameEvents.trackHistory();
                    }
                }
            });
        }
    }

    public void setListener(SearchTextAdapter listener) {
        this.listener = listener;
    }

    @Override
    public String getPageName() {
        return "GameSearchHistoryFragment";
    }
}
