/*
 * Header holder for the info layout: it looks up the shared header views by this layout's IDs.
 * After the common binding it adds a praise tag through ArchivePraiseHelper and the comment count.
 * Unlike ArchiveFullHolder it leaves selected false, so opening an archive passes false.
 */
package app.ui.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import case_.try_.finally_.throws_.praisehelper.ArchivePraiseHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.archive.ArchiveBtnView;

import ken.android.view.FindView;

public class ArchiveInfoHolder extends ArchiveItemHolder {

    @FindView(R.id.Ub)
    public TextView tagView;
    @FindView(R.id.Qb)
    public TextView commentCountView;

    public ArchiveInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        archiveIcon = (ImageView) findView(R.id.Sb);
        archiveName = (TextView) findView(R.id.Tb);
        archiveVersion = (TextView) findView(R.id.Rb);
        archiveButtons = (ArchiveBtnView) findView(R.id.Pb);
        moreButton = findView(R.id.Ob);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);

        ArchivePraiseHelper.getInstance()
                .bindPraise(tagView, item.archiveBean);

        // commentCount is shown as a plain decimal, so 12 appears as "12".
        commentCountView.setText(String.valueOf(item.archiveBean.commentCount));
    }
}
