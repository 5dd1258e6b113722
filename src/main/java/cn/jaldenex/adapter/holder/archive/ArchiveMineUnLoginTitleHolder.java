/*
 * Title row for a user who is not logged in. Its text is changed to m9, and tapping it starts
 * login.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import support.ui.context.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

import app.core.util.router.LoginNavigator;

public class ArchiveMineUnLoginTitleHolder extends ArchiveMineNoneTitleHolder {

    public ArchiveMineUnLoginTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        // Replaces the l9 text set by the parent bind, so m9 is what is shown.
        titleText.setText(R.string.m9);
        // The listener is set again on every bind, so it also covers reused views.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder context passes through ViewInflater.getContext before it reaches the
                // login navigator.
                LoginNavigator.startLogin(ViewInflater.getContext(getContext()));
            }
        });
    }
}
