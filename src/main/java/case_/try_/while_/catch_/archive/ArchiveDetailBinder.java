/*
 * Binds an ArchiveDetailFragment's views by hand. The constructor looks up the comment icon and
 * archive button by id, stores them in the fragment's public fields, then gives the comment icon a
 * click listener that calls showCommentFragment with the clicked view.
 */
package case_.try_.while_.catch_.archive;

import android.view.View;
import android.widget.ImageView;

import cn.jaldenex.R;
import cn.jaldenex.widget.archive.ArchiveBtnView;

public class ArchiveDetailBinder {
    public ArchiveDetailBinder(ArchiveDetailFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindNothing(fragment, view);
    }

    private void bindViews(ArchiveDetailFragment fragment, View view) {
        fragment.commentIcon = (ImageView) view.findViewById(R.id.ub);
        fragment.archiveButton = (ArchiveBtnView) view.findViewById(R.id.tb);
    }

    private void bindClickListeners(final ArchiveDetailFragment fragment, View view) {
        view.findViewById(R.id.ub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                fragment.showCommentFragment(clicked);
            }
        });
    }

    private void bindNothing(ArchiveDetailFragment fragment, View view) {
    }
}
