package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the developer page's views and clicks in a fixed order: views first, then actions, then
 * extras.
 */
public class ProfileViewBinder {
    public ProfileViewBinder(GameArchiveFragment fragment,View rootView) {
        bindViews(fragment,rootView);
        bindActions(fragment,rootView);
        bindExtras(fragment,rootView);
    }

    private void bindExtras(final GameArchiveFragment fragment, View rootView) {

    }

    private void bindActions(final GameArchiveFragment fragment, View rootView) {
        // Each tap is forwarded to the fragment, so the fragment's fields should already be assigned
        // by bindViews.
        rootView.findViewById(R.id.gd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onAddClick();
            }
        });
        rootView.findViewById(R.id.hd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onConfirmClick();
            }
        });
        rootView.findViewById(R.id.nd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onClearClick();
            }
        });
    }

    private void bindViews(GameArchiveFragment fragment, View rootView) {
        fragment.inputEditText = rootView.findViewById(R.id.jd);
        fragment.channelContainer = rootView.findViewById(R.id.id);
        fragment.channelText = rootView.findViewById(R.id.fd);
        fragment.versionText = rootView.findViewById(R.id.od);
        fragment.logToggleText = rootView.findViewById(R.id.md);
    }
}
