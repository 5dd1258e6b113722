/*
 * Count row for the full archive layout: it plugs an ArchiveFullGroupHolder into groupHolderRef so
 * the inherited bind fills the full header and the game content.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;

import ken.android.view.FindView;

public class ArchiveFullCountHolder extends ArchiveCountHolder {

    @FindView(R.id.Wb)
    public TextView countView;

    public ArchiveFullCountHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        groupHolderRef = new ArchiveFullGroupHolder(itemView, adapter);
    }
}
