/*
 * A text row that reuses ArchiveTextHolder's whole-item TextView, replaces its text with string Dd
 * and, on tap, opens the default login screen.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.LoginNavigator;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveDeleteHolder extends ArchiveTextHolder {

    public ArchiveDeleteHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);
        // Runs after super.bind so this text replaces the Cd text the parent sets.
        textView.setText(R.string.Dd);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.openLoginDefault(ViewUtils.getContext(getContext()));
            }
        });
    }

}
