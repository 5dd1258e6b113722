/*
 * Assigns RegisterFragment's four view fields and its register and send-code clicks from the
 * layout, using the ids from the fragment's annotations. Views are bound first, then listeners,
 * then an empty extras step runs.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;

public class RegisterViewBinder {
    public RegisterViewBinder(RegisterFragment fragment, View source) {
        bindViews(fragment, source);
        setClickListeners(fragment, source);
        bindExtras(fragment, source);
    }

    private void bindViews(RegisterFragment fragment, View source) {
        fragment.phoneInput = (PhoneInputView) source.findViewById(R.id.Wc);
        fragment.codeInput = (EditText) source.findViewById(R.id.Xc);
        fragment.passwordInput = (EditText) source.findViewById(R.id.Hv);
        // Iv is stored as agreementText and is also the send-code click target below.
        fragment.agreementText = (TextView) source.findViewById(R.id.Iv);
    }

    private void setClickListeners(RegisterFragment fragment, View source) {
        // Vc routes to onRegisterClick, which validates and submits the form.
        source.findViewById(R.id.Vc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onRegisterClick(v);
            }
        });
        source.findViewById(R.id.Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSendCodeClick(v);
            }
        });
    }

    private void bindExtras(RegisterFragment fragment, View source) {
    }
}
