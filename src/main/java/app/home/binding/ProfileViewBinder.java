package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the developer page's views and clicks in a fixed order: views first, then actions, then
 * extras.
 */
public class ProfileViewBinder {
    public ProfileViewBinder(GameArchiveFragment viewHolder,View rootView) {
        bindViews(viewHolder,rootView);
        bindActions(viewHolder,rootView);
        bindExtras(viewHolder,rootView);
    }

    private void bindExtras(final GameArchiveFragment viewHolder, View rootView) {

    }

    private void bindActions(final GameArchiveFragment viewHolder, View rootView) {
        // Each tap is forwarded to the holder, so the holder's fields should already be assigned
        // by bindViews.
        rootView.findViewById(R.id.gd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onAddClick();
            }
        });
        rootView.findViewById(R.id.hd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onConfirmClick();
            }
        });
        rootView.findViewById(R.id.nd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onClearClick();
            }
        });
    }

    private void bindViews(GameArchiveFragment viewHolder, View rootView) {
        viewHolder.inputEditText = rootView.findViewById(R.id.jd);
        viewHolder.channelContainer = rootView.findViewById(R.id.id);
        viewHolder.channelText = rootView.findViewById(R.id.fd);
        viewHolder.versionText = rootView.findViewById(R.id.od);
        viewHolder.logToggleText = rootView.findViewById(R.id.md);
    }
}
