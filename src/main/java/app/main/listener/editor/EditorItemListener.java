/*
 * Declares a click callback that carries the clicked view and its editor item bean.
 */
package app.main.listener.editor;

import android.view.View;

import cn.jaldenex.bean.game.recommend.EditorItemBean;

public interface EditorItemListener {

    void onEditorItemClick(View view, EditorItemBean bean);
}
