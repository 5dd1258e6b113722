/*
 * Wires an ApkInfoHolder to its row view by hand. The constructor assigns the three view fields
 * from the ids the holder's annotations use, then routes the ob tap to onUninstallClick. bindRest
 * does nothing.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class ApkInfoViewBinder {

    public ApkInfoViewBinder(ApkInfoHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(ApkInfoHolder holder, View view) {
        // findViewById returns null when an id is absent from the row, which would leave that
        // field null until bind uses it.
        holder.iconView = view.findViewById(R.id.qb);
        holder.nameView = view.findViewById(R.id.rb);
        holder.detailView = view.findViewById(R.id.pb);
    }

    private void bindClick(final ApkInfoHolder holder, View view) {
        // The ob tap goes to onUninstallClick.
        view.findViewById(R.id.ob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onUninstallClick(v);
            }
        });
    }

    private void bindRest(ApkInfoHolder holder, View view) {

    }
}
