/*
 * Assigns the title, cancel, confirm and input fields of an InvitationDialog and connects only the
 * confirm view to onSubmitClick.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class InputFormBinder {

    public InputFormBinder(InvitationDialog target, View view) {
        bindViews(target, view);
        bindClicks(target, view);
        bindOther(target, view);
    }

    private void bindViews(InvitationDialog target, View view) {
        target.titleView = view.findViewById(R.id.wK);
        target.cancelView = view.findViewById(R.id.ys);
        target.confirmView = view.findViewById(R.id.As);
        target.inputView = view.findViewById(R.id.ha);
    }

    private void bindOther(InvitationDialog target, View view) {

    }

    /**
     * The As view is looked up again here and is the same view stored in confirmView; cancelView
     * gets no listener in this binder.
     */
    private void bindClicks(InvitationDialog target, View view) {
        view.findViewById(R.id.As).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onSubmitClick();
            }
        });
    }
}
