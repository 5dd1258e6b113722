/*
 * Assigns BindPhoneFragment's phone, code, header and agreement text fields from the layout, and
 * routes clicks on Iv and lm to its send-code and submit handlers. Views are bound first, then
 * listeners, then an empty extras step runs.
 */
package case_.try_.while_.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;

public class PhoneCodeViewBinder {
    public PhoneCodeViewBinder(BindPhoneFragment fragment, View source) {
        bindViews(fragment, source);
        setClickListeners(fragment, source);
        bindExtras(fragment, source);
    }

    private void bindViews(BindPhoneFragment fragment, View source) {
        fragment.phoneInput = (PhoneInputView) source.findViewById(R.id.om);
        // Hv is cast to EditText and stored as the fragment's codeInput.
        fragment.codeInput = (EditText) source.findViewById(R.id.Hv);
        // Iv is stored as headerText and is also the send-code click target below.
        fragment.headerText = (TextView) source.findViewById(R.id.Iv);
        fragment.mAgreementText = (TextView) source.findViewById(R.id.hK);
    }

    private void setClickListeners(BindPhoneFragment fragment, View source) {
        source.findViewById(R.id.Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSendCodeClick(v);
            }
        });
        source.findViewById(R.id.lm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit handler takes no view argument, unlike onSendCodeClick.
                fragment.onSubmitClick();
            }
        });
    }

    private void bindExtras(BindPhoneFragment fragment, View source) {
    }
}
