/*
 * Fills a GameVersionLogHolder's version name, time, update log text, update log view and download
 * button fields by looking each up in the given convert view by ID. The constructor then calls
 * listener and extra-view steps that are both empty, so only the lookups take effect.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class GameLogViewBinder {

    public GameLogViewBinder(final GameVersionLogHolder holder, View convertView) {
        bindViews(holder, convertView);
        bindListeners(holder, convertView);
        bindOtherViews(holder, convertView);
    }

    private void bindViews(final GameVersionLogHolder holder, View convertView) {
        holder.versionNameText = convertView.findViewById(R.id.ed);
        holder.timeText = convertView.findViewById(R.id.dd);
        holder.updateLogText = convertView.findViewById(R.id.bd);
        holder.updateLogView = convertView.findViewById(R.id.cd);
        holder.downloadButton = convertView.findViewById(R.id.ad);
    }

    private void bindListeners(final GameVersionLogHolder holder, View convertView) {
    }

    private void bindOtherViews(final GameVersionLogHolder holder, View convertView) {
    }
}
