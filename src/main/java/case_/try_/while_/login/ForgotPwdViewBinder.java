/*
 * Assigns ForgotPwdFragment's view fields and click handlers by hand, using the same ids as the
 * fragment's @FindView and @ViewClick annotations, so a changed id must be changed in both places.
 * The constructor binds views, then listeners, then runs an empty extras step.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;

public class ForgotPwdViewBinder {
    public ForgotPwdViewBinder(ForgotPwdFragment fragment, View source) {
        bindViews(fragment, source);
        setClickListeners(fragment, source);
        bindExtras(fragment, source);
    }

    private void bindViews(ForgotPwdFragment fragment, View source) {
        fragment.phoneInput = (PhoneInputView) source.findViewById(R.id.Wc);
        fragment.codeInput = (EditText) source.findViewById(R.id.Xc);
        fragment.passwordInput = (EditText) source.findViewById(R.id.Hv);
        // Iv is stored here as tipText and is also wired below as the send-code click target.
        fragment.tipText = (TextView) source.findViewById(R.id.Iv);
    }

    private void setClickListeners(ForgotPwdFragment fragment, View source) {
        // Vc routes to onResetClick, which validates the fields and submits them.
        source.findViewById(R.id.Vc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onResetClick(v);
            }
        });
        source.findViewById(R.id.Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSendCodeClick(v);
            }
        });
    }

    /**
     * Empty hook, so construction does nothing after the listeners are set.
     */
    private void bindExtras(ForgotPwdFragment fragment, View source) {
    }
}
