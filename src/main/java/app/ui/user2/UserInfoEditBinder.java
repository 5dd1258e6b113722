/*
 * Binds UserInfoEditFragment's views and clicks by hand, matching its @FindView and @ViewClick
 * ids. Two clear buttons empty the nickname and phone inputs, and the Oo view triggers
 * onSaveClicked.
 */
package app.ui.user2;

import android.view.View;

import cn.jaldenex.R;

public class UserInfoEditBinder {

    public UserInfoEditBinder(final UserInfoEditFragment userInfoEditFragment, View rootView) {
        bindViews(userInfoEditFragment,rootView);
        bindClicks(userInfoEditFragment,rootView);
        bindExtras(userInfoEditFragment,rootView);
    }

    private void bindExtras(final UserInfoEditFragment userInfoEditFragment, View rootView) {
    }

    private void bindClicks(final UserInfoEditFragment userInfoEditFragment, View rootView) {
        rootView.findViewById(R.id.Io).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfoEditFragment.onNicknameClearClicked(view);
            }
        });

        rootView.findViewById(R.id.Lo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfoEditFragment.onPhoneClearClicked(view);
            }
        });

        // The Oo view is also titleText, which the presenter drives as a countdown in phone mode,
        // so the countdown view is itself the button that requests an SMS code.
        rootView.findViewById(R.id.Oo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfoEditFragment.onSaveClicked(view);
            }
        });
    }

    private void bindViews(final UserInfoEditFragment userInfoEditFragment, View rootView) {
        userInfoEditFragment.nicknameLayout = rootView.findViewById(R.id.Jo);
        // Casts throw if the layout puts a different view type under these ids; nicknameLayout and
        // hintView stay plain Views because the fragment only toggles their visibility.
        userInfoEditFragment.nicknameInput = (android.widget.EditText) rootView.findViewById(R.id.Ho);
        userInfoEditFragment.hintView = rootView.findViewById(R.id.Go);
        userInfoEditFragment.phoneInput = (cn.jaldenex.widget.input.PhoneInputView) rootView.findViewById(R.id.Ko);
        userInfoEditFragment.addressInput = (android.widget.EditText) rootView.findViewById(R.id.No);
        userInfoEditFragment.titleText = (android.widget.TextView) rootView.findViewById(R.id.Oo);
    }
}
