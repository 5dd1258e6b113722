/*
 * Wires a DownIngHolder to its row view. The four view fields come from the same ids as the
 * holder's FindView annotations, and a tap on cg calls onDownloadClick, which opens the cancel
 * dialog. bindRest is empty.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class DownIngViewBinder {

    public DownIngViewBinder(DownIngHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(DownIngHolder holder, View view) {
        holder.iconView = view.findViewById(R.id.dg);
        holder.nameView = view.findViewById(R.id.ig);
        holder.progressLayout = view.findViewById(R.id.gg);
        holder.actionButton = view.findViewById(R.id.bg);
    }

    private void bindClick(final DownIngHolder holder, View view) {
        // cg is not a holder field, so this listener is its only link to the holder. A missing cg
        // id would make findViewById return null and throw here.
        view.findViewById(R.id.cg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onDownloadClick(v);
            }
        });
    }

    private void bindRest(DownIngHolder holder, View view) {

    }
}
