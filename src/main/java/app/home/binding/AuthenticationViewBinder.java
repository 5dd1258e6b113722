/*
 * Assigns AuthenticationFragment's four view fields by looking up the same ids used in its
 * FindView annotations. The constructor runs views, then actions, then extras, and the last two
 * have empty bodies.
 */
package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

public class AuthenticationViewBinder {
    public AuthenticationViewBinder(AuthenticationFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindActions(fragment, rootView);
        bindExtras(fragment, rootView);
    }
    
    private void bindExtras(AuthenticationFragment fragment, View rootView) {

    }
    
    private void bindActions(AuthenticationFragment fragment, View rootView) {

    }
    
    private void bindViews(AuthenticationFragment fragment, View rootView) {
        fragment.nameInput = rootView.findViewById(R.id.aa);
        fragment.idNumberInput = rootView.findViewById(R.id.X9);
        fragment.submitButton = rootView.findViewById(R.id.lK);
        fragment.verifiedView = rootView.findViewById(R.id.XJ);
    }
}
