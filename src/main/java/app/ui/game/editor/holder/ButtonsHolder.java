/*
 * Turns clicks on three views of a button row into calls on a ButtonListener supplied through
 * setListener. The click methods are tied to view ids by the ViewClick annotation, and bind adds
 * nothing beyond the base class.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.ViewClick;

public class ButtonsHolder extends BaseViewHolder2<EditorItemTypeBean> {

    public ButtonListener buttonListener;

    /**
     * Returns the holder so it can be chained after construction. Set the listener before any
     * click arrives, because each click method calls it with no null check.
     */
    public ButtonsHolder setListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    @ViewClick(2131297220)
    public void onAddClick() {
        buttonListener.onAdd();
    }

    @ViewClick(2131297221)
    public void onRemoveClick() {
        buttonListener.onRemove();
    }

    @ViewClick(2131297222)
    public void onSubmitClick() {
        buttonListener.onSubmit();
    }

    public interface ButtonListener {

        void onSubmit();

        void onAdd();

        void onRemove();

    }

    public ButtonsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean data, int position) {
        super.bind(data, position);
    }
}
