package app.core.presenter.game.search;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.core.presenter.base.MediaPickPresenter;
import app.db.dao.SearchHistoryDao;
import app.view.game.search.CursorView;

/**
 * Shows the search history cursor and keeps it current through a content observer.
 */
public class CursorPresenter extends MediaPickPresenter<CursorView> {

    public Cursor cursor;
    public CursorObserver observer;
    public ContentResolver resolver;

    /**
     * Expects loadData to have run first; cursor and resolver are set only there.
     */
    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        cursor.close();
        resolver.unregisterContentObserver(observer);
    }

    public boolean hasRows() {
        return cursor != null && cursor.getCount() > 0;
    }

    @Override
    public void loadData() {
        super.loadData();

        // Each load opens a new cursor and registers a new observer.
        if (observer != null) {
            resolver.unregisterContentObserver(observer);
        }
        Cursor previous = cursor;
        cursor = SearchHistoryDao.queryGameHistory(activity);
        model.bindCursor(cursor);
        if (previous != null) {
            previous.close();
        }
        observer = new CursorObserver(handler);
        resolver = activity.getContentResolver();
        SearchHistoryDao.registerObserver(resolver, observer);
    }

    // Re-queries the history cursor whenever the underlying data changes
    public class CursorObserver extends ContentObserver {

        public CursorObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Refreshes the same cursor in place on the handler's thread, then rebinds it.
            cursor.requery();
            model.bindCursor(cursor);
        }
    }
}
