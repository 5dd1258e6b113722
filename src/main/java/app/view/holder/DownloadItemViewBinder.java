/*
 * Wires a DownloadItemHolder to its row view. The five view fields are assigned from the ids the
 * holder's annotations name, and a tap on kg calls onDownloadClick, which builds the cancel
 * dialog. bindRest does nothing.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class DownloadItemViewBinder {

    public DownloadItemViewBinder(DownloadItemHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(DownloadItemHolder holder, View view) {
        holder.iconView = view.findViewById(R.id.lg);
        holder.nameView = view.findViewById(R.id.ng);
        holder.sizeView = view.findViewById(R.id.mg);
        holder.versionView = view.findViewById(R.id.og);
        holder.actionButton = view.findViewById(R.id.jg);
    }

    private void bindClick(final DownloadItemHolder holder, View view) {
        // kg has no field in the holder, so this listener is its only connection.
        view.findViewById(R.id.kg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onDownloadClick(v);
            }
        });
    }

    private void bindRest(DownloadItemHolder holder, View view) {

    }
}
