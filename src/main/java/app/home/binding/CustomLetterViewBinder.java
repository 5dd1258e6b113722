/*
 * Constructing this binder copies the view with id sb from the inflated source hierarchy into the
 * target fragment's public letterView field, so the fragment holds that view afterwards.
 */
package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

public class CustomLetterViewBinder {

    public CustomLetterViewBinder(GameAppUninstallFragment target, View source) {
        bindViews(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(GameAppUninstallFragment target, View source) {
        target.letterView = source.findViewById(R.id.sb);
    }

    private void bindClickListeners(GameAppUninstallFragment target, View source) {
    }

    private void bindExtras(GameAppUninstallFragment target, View source) {
    }
}
