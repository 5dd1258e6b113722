/*
 * Assigns the content, contact and agreement views of SearchReportFragment from the inflated root
 * and wires the submit view's click to onSubmitClick; the extras step adds nothing.
 */
package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;

public class GameSearchViewBinder {

    public GameSearchViewBinder(SearchReportFragment fragment, View root) {
        bindEditTexts(fragment, root);
        bindClicks(fragment, root);
        bindExtras(fragment, root);
    }

    private void bindEditTexts(SearchReportFragment fragment, View root) {
        fragment.contentEdit = root.findViewById(R.id.Qi);
        fragment.contactEdit = root.findViewById(R.id.Pi);
        fragment.agreementView = root.findViewById(R.id.Ri);
    }

    private void bindClicks(SearchReportFragment fragment, View root) {
        // The submit view is not stored as a field; only its click is attached.
        root.findViewById(R.id.Ni).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onSubmitClick(); } });
    }

    private void bindExtras(SearchReportFragment fragment, View root) {
    }
}
