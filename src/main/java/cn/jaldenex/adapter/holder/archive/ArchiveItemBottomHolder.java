package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * Footer row of an archive list. It only routes a tap on one view into the holder's shared click
 * handling.
 */
public class ArchiveItemBottomHolder extends BaseHolder<ArchiveListItem> {

    @FindView(R.id.ka)
    public View actionView;

    public ArchiveItemBottomHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        // Set again on every bind because the holder is reused. The tap goes to handleClick
        // instead of being handled here.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }
}
