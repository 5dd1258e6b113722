/*
 * Wires an ApkInfoHolder to its inflated root by hand. The constructor first looks up the three
 * display views by the same ids the holder's FindView annotations name, then routes clicks on view
 * yk to onFeedbackClick.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

@SuppressWarnings("ALL")
public class ApkInfoHolderBinder {

    public ApkInfoHolderBinder(ApkInfoHolder holder, View rootView) {
        bindViews(holder, rootView);
        bindExtras(holder, rootView);
        bindListeners(holder, rootView);
    }

    private void bindViews(ApkInfoHolder holder, View rootView) {
        holder.iconView = rootView.findViewById(R.id.zk);
        holder.nameText = rootView.findViewById(R.id.Bk);
        holder.versionText = rootView.findViewById(R.id.Ak);
    }

    private void bindExtras(ApkInfoHolder holder, View rootView) {
        // The anonymous listener captures the holder, so each click calls onFeedbackClick on the
        // holder passed to this binder.
        rootView.findViewById(R.id.yk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onFeedbackClick(v);
            }
        });
    }

    private void bindListeners(ApkInfoHolder holder, View rootView) {

    }
}
