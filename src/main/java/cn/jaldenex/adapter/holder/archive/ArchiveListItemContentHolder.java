/*
 * Content row for the public archive list. Its constructor looks up the five views that the base
 * content holder needs from this layout's ids. Its bind adds the author label and the comment
 * count on top of the base binding.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.archive.ArchiveBtnView;

import ken.android.view.FindView;

import app.core.util.manager.binder.ArchiveLabelBinder;

public class ArchiveListItemContentHolder extends ArchiveItemContentBaseHolder {

    @FindView(R.id.na)
    public TextView commentCountText;

    @FindView(R.id.ra)
    public TextView authorText;

    public ArchiveListItemContentHolder(View itemView, RecyclerView.Adapter adapter) {
        // The base fields are assigned only after super returns, and always before any bind call
        // can use them.
        super(itemView, adapter);
        statusIcon = (ImageView) findViewById(R.id.pa);
        nameText = (TextView) findViewById(R.id.qa);
        versionText = (TextView) findViewById(R.id.oa);
        archiveButton = (ArchiveBtnView) findViewById(R.id.ma);
        actionArea = findViewById(R.id.la);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        // The author label is drawn by the shared ArchiveLabelBinder instance from the archive
        // bean.
        ArchiveLabelBinder.getInstance().bindAuthor(authorText, archiveListItem.archiveBean);
        // The count is converted to a String, so TextView shows it as text and does not treat it
        // as a resource id.
        commentCountText.setText(String.valueOf(archiveListItem.archiveBean.commentCount));
    }
}
