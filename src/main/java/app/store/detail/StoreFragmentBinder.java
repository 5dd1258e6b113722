/*
 * Finds StoreFragment's empty hint view by id in the given root view and assigns it to the
 * fragment. The listener and extras steps have empty bodies, so that assignment is the
 * constructor's only effect.
 */
package app.store.detail;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class StoreFragmentBinder {

    public StoreFragmentBinder(StoreFragment fragment, View view) {
        bindViews(fragment, view);
        setupListeners(fragment, view);
        setupExtras(fragment, view);
    }

    private void bindViews(StoreFragment fragment, View view) {
        fragment.emptyHint = view.findViewById(R.id.qv);
    }

    private void setupListeners(StoreFragment fragment, View view) {
    }

    private void setupExtras(StoreFragment fragment, View view) {
    }
}
