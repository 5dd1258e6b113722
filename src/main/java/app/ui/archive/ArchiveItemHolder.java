/*
 * Base for archive header holders: subclasses assign the view fields, and bind fills the name and
 * the model and version text. It also wires the more button to open the archive and attaches a
 * download state to the button view, whose wait callback swaps the icon.
 */
package app.ui.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.cache.DownloadInfo;
import app.archive.cache.EmptyDownloadListener;
import app.navigation.ArchiveNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.archive.ArchiveBtnView;

public class ArchiveItemHolder extends BaseViewHolder2<cn.jaldenex.bean.archive.ArchiveListItem> {

    /**
     * These view fields are left null here; subclasses must assign all five before bind, which
     * uses each of them.
     */
    public ImageView archiveIcon;
    public TextView archiveName;
    public TextView archiveVersion;
    public ArchiveBtnView archiveButtons;
    public View moreButton;

    /**
     * Passed to ArchiveNavigator.openArchiveItem; it stays false unless a subclass sets it.
     */
    public boolean selected;

    public ArchiveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final ArchiveListItem item, int position) {
        super.bind(item, position);
        archiveName.setText(item.archiveBean.name);
        // The model name and versionName fill the two format arguments of string Nd.
        archiveVersion.setText(getResources().getString(R.string.Nd,
                item.archiveBean.getModelName(), item.archiveBean.versionName));

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArchive();
            }
        });

        DownloadInfo info = DownloadInfo.buildArchiveFileBean(
                item.archiveBean, item.gameInfo.getGameInfo());
        archiveButtons.setListener(new EmptyDownloadListener() {

            @Override
            public void onWait(DownloadInfo fileBean) {
                // Status 1 selects drawable v5 and every other status selects x5.
                if (1 == fileBean.status) {
                    archiveIcon.setImageResource(R.drawable.v5);
                } else {
                    archiveIcon.setImageResource(R.drawable.x5);
                }
            }
        });
        archiveButtons.attachItem(info, true);
    }

    public void openArchive() {
        ArchiveNavigator.openArchiveItem(getContext(), item, selected);
    }
}
