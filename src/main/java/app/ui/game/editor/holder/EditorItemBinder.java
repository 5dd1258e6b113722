/*
 * Wires the add, remove and submit buttons of a ButtonsHolder so that each click calls the
 * matching holder method; no view fields are set.
 */
package app.ui.game.editor.holder;

import android.view.View;

import cn.jaldenex.R;

public class EditorItemBinder {

    public EditorItemBinder(ButtonsHolder holder, View root) {
        bindViews(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }

    private void bindViews(ButtonsHolder holder, View root){

    }

    /**
     * Each id must exist in the root layout, since a null from findViewById would make
     * setOnClickListener throw.
     */
    private void bindClicks(ButtonsHolder holder, View root) {
        root.findViewById(R.id.Sg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onAddClick();
            }
        });
        root.findViewById(R.id.Tg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onRemoveClick();
            }
        });
        root.findViewById(R.id.Ug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onSubmitClick();
            }
        });
    }

    private void bindExtras(ButtonsHolder holder, View root) {

    }
}
