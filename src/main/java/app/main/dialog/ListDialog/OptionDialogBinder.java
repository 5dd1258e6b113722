/*
 * Hooks G5 and H5 on the inflated view to OptionDialog's onFirstClick and onSecondClick in the
 * constructor, the same mapping as its annotations; the view and extras steps bind nothing.
 */
package app.main.dialog.ListDialog;

import android.view.View;

import cn.jaldenex.R;

public class OptionDialogBinder {

    public OptionDialogBinder(OptionDialog dialog, View source) {
        bindViews(dialog, source);
        bindClicks(dialog, source);
        bindExtras(dialog, source);
    }

    private void bindViews(OptionDialog dialog, View source) {
    }

    /**
     * Calls go through the dialog's handlers, so the listener null check and the dismiss stay in
     * one place.
     */
    private void bindClicks(OptionDialog dialog, View source) {
        source.findViewById(R.id.G5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onFirstClick();
            }
        });
        source.findViewById(R.id.H5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onSecondClick();
            }
        });
    }

    private void bindExtras(OptionDialog dlg, View source) {
    }
}
