/*
 * View that is handed an Android database Cursor to bind.
 */
package app.view.game.search;

import android.database.Cursor;

import app.view.BaseView;

public interface CursorView extends BaseView {
    void bindCursor(Cursor cursor);
}
