/*
 * Fills UserInfoFragment's six profile row fields from rootView, using the same ids as that
 * fragment's @FindView annotations; clicks and extras bind nothing because the fragment sets its
 * own listeners.
 */
package app.ui.user2;

import android.view.View;

import cn.jaldenex.R;

public class UserInfoBinder {

    public UserInfoBinder(final UserInfoFragment userInfoFragment, View rootView) {
        bindViews(userInfoFragment,rootView);
        bindClicks(userInfoFragment,rootView);
        bindExtras(userInfoFragment,rootView);
    }

    private void bindExtras(final UserInfoFragment userInfoFragment, View rootView) {
    }

    private void bindClicks(final UserInfoFragment userInfoFragment, View rootView) {
    }

    private void bindViews(final UserInfoFragment userInfoFragment, View rootView) {
        // Each cast throws if the view under that id is not a UserInfoItemView;
        // onContentViewCreated and onUserInfo dereference these fields, so they must be set before
        // either runs.
        userInfoFragment.headIconItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.EM);
        userInfoFragment.nickNameItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.FM);
        userInfoFragment.phoneItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.GM);
        userInfoFragment.wechatItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.IM);
        userInfoFragment.qqItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.HM);
        userInfoFragment.accountIdItem = (cn.jaldenex.widget.user.UserInfoItemView) rootView.findViewById(R.id.DM);
    }
}
