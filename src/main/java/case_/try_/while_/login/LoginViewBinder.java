/*
 * Assigns LoginFragment's seven view fields and six click handlers directly from the layout. The
 * ids repeat those in the fragment's @FindView and @ViewClick annotations, so an id change must be
 * made in both places. The constructor binds views first, then listeners, then runs an empty
 * extras step.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.InviteCodeInputView;
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.text.LoginPublicPlatformItemView;

public class LoginViewBinder {
    public LoginViewBinder(LoginFragment fragment, View source) {
        bindViews(fragment, source);
        setClickListeners(fragment, source);
        bindExtras(fragment, source);
    }

    private void bindViews(LoginFragment fragment, View source) {
        fragment.phoneInput = (PhoneInputView) source.findViewById(R.id.om);
        fragment.passwordInput = (EditText) source.findViewById(R.id.Hv);
        // Iv becomes sendCodeText, which the fragment also passes to the presenter as its
        // countdown view.
        fragment.sendCodeText = (TextView) source.findViewById(R.id.Iv);
        fragment.inviteCodeInput = (InviteCodeInputView) source.findViewById(R.id.nm);
        fragment.agreeCheckBox = (CheckBox) source.findViewById(R.id.P3);
        fragment.policyText = (TextView) source.findViewById(R.id.rL);
        // fv is cast to the platform item view and is also the quick-login click target below. The
        // same view is therefore both conditionally shown and clickable.
        fragment.platformLoginItem = (LoginPublicPlatformItemView) source.findViewById(R.id.fv);
    }

    private void setClickListeners(LoginFragment fragment, View source) {
        // mm routes to onBackClick, which opens the login help page.
        source.findViewById(R.id.mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onBackClick(v);
            }
        });
        source.findViewById(R.id.lm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onLoginClick(v);
            }
        });
        source.findViewById(R.id.Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSendCodeClick(v);
            }
        });
        source.findViewById(R.id.fv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onQuickLoginClick(v);
            }
        });
        // iv routes to onQqLoginClick and gv to onWeChatLoginClick. These start the one-key and
        // third-party flows respectively.
        source.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onQqLoginClick(v);
            }
        });
        source.findViewById(R.id.gv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onWeChatLoginClick(v);
            }
        });
    }

    /**
     * Empty hook, so construction does nothing after the listeners are set.
     */
    private void bindExtras(LoginFragment fragment, View source) {
    }
}
