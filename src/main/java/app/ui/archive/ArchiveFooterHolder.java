/*
 * Binds a footer row: it shows the archive name, hides the divider on the first position, and
 * shows a clickable action only when showMore is set. Clicks on the action go to onFooterClicked,
 * which subclasses override.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

import ken.android.view.FindView;

public class ArchiveFooterHolder extends BaseViewHolder2<ArchiveListItem> {

    @FindView(R.id.Xb)
    public View footerDivider;
    @FindView(R.id.Zb)
    public TextView footerText;
    @FindView(R.id.Yb)
    public View footerAction;

    public ArchiveFooterHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);
        footerText.setText(item.archiveBean.name);
        // Position 0 is the first row, so no divider is drawn above it; any other position, such
        // as 1 or 5, shows it.
        footerDivider.setVisibility(0 == position ? View.GONE : View.VISIBLE);

        footerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterClicked();
            }
        });
        footerAction.setClickable(item.showMore);
        // INVISIBLE rather than GONE keeps the action's space, so rows with and without showMore
        // keep the same layout.
        footerAction.setVisibility(item.showMore ? View.VISIBLE : View.INVISIBLE);
    }

    public void onFooterClicked() {
        // No action by default; subclasses supply the footer action
    }

}
