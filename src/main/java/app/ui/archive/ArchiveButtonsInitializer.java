/*
 * Wires an archive row's delete control: the view with ID cc inside the given root forwards each
 * click to the holder's onDeleteClicked, which asks for confirmation in a dialog.
 */
package app.ui.archive;

import android.view.View;

import cn.jaldenex.R;

public class ArchiveButtonsInitializer {

    public ArchiveButtonsInitializer(ArchiveFullHolder holder, View view) {
        initViews(holder, view);
        initBindings(holder, view);
        bindDeleteClick(holder, view);
    }

    private void initViews(ArchiveFullHolder holder, View view) {
    }

    private void initBindings(ArchiveFullHolder holder, View view) {
    }

    /**
     * The root must contain a view with ID cc, or findViewById returns null here.
     */
    private void bindDeleteClick(final ArchiveFullHolder holder, View view) {
        view.findViewById(R.id.cc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onDeleteClicked();
            }
        });
    }
}
