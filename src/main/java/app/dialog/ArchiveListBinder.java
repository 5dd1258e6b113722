/*
 * Wires the close and confirm buttons in an ArchiveListDialog's view to its handlers. The
 * constructor runs views, then clicks, then other bindings, and only the click step does any work.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class ArchiveListBinder {

    public ArchiveListBinder(ArchiveListDialog target, View view) {
        bindViews(target, view);
        bindClicks(target, view);
        bindOther(target, view);
    }

    private void bindViews(ArchiveListDialog target, View view) {

    }

    private void bindOther(ArchiveListDialog target, View view) {

    }

    private void bindClicks(ArchiveListDialog target, View view) {
        view.findViewById(R.id.p5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onCloseClick();
            }
        });

        // The clicked confirm view is passed on so the dialog can tag it with the chosen archive.
        view.findViewById(R.id.s5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onConfirmClick(v);
            }
        });
    }
}
