/*
 * Assigns GameDownloadFragment's ad container by id, matching its FindView annotation. The
 * constructor's action and extra steps have empty bodies, so only the view lookup has any effect.
 */
package app.home.binding;

import android.view.View;
import android.widget.FrameLayout;

import cn.jaldenex.R;

public class GameDownloadViewBinder {
    public GameDownloadViewBinder(GameDownloadFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindActions(fragment, rootView);
        bindExtras(fragment, rootView);
    }
    
    private void bindExtras(GameDownloadFragment fragment, View rootView) {
    }
    
    private void bindActions(GameDownloadFragment fragment, View rootView) {
    }
    
    private void bindViews(GameDownloadFragment fragment, View rootView) {
        fragment.downloadContainer = (FrameLayout) rootView.findViewById(R.id.Et);
    }
}
