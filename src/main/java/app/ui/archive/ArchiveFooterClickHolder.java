/*
 * Footer row whose action opens the archive list screen; the base footer holder calls
 * onFooterClicked from its action view's click listener.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ArchiveNavigator;

public class ArchiveFooterClickHolder extends ArchiveFooterHolder {

    public ArchiveFooterClickHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onFooterClicked() {
        ArchiveNavigator.openArchiveList(getContext());
    }
}
