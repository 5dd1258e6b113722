/*
 * Wires an AppAutoInstallNoticeFragment to its inflated layout by routing clicks on the view with
 * id Mm to the fragment's onCloseClicked, passing the clicked view. No views are looked up into
 * fields.
 */
package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

public class HomeAttentionFragmentBinder {

    public HomeAttentionFragmentBinder(final AppAutoInstallNoticeFragment target, View source) {
        bindViews(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(AppAutoInstallNoticeFragment target, View source) {
    }

    private void bindClickListeners(final AppAutoInstallNoticeFragment target, View source) {
        // The source layout must contain Mm, or this lookup yields null and the call throws.
        source.findViewById(R.id.Mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onCloseClicked(view);
            }
        });
    }

    private void bindExtras(AppAutoInstallNoticeFragment target, View source) {
    }
}
