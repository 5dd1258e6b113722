/*
 * Wires a SettingFragment to its layout by hand. The constructor first copies views under root
 * into the fragment's public fields, then gives each clickable id a listener that forwards to the
 * matching fragment handler, then calls an empty final step. It covers every @FindView field and
 * @ViewClick id of SettingFragment, with the same id-to-member pairs. The order matters because
 * handlers use fields such as wifiSwitch and debugText, which must be set before a click arrives.
 */
package app.setting.ui;

import android.view.View;

import cn.jaldenex.R;

public class SettingViewBinder {

    /**
     * root must hold the settings layout; the binder keeps no fields of its own, and the listeners
     * it creates hold the fragment.
     */
    public SettingViewBinder(SettingFragment fragment, View root) {
        findViews(fragment, root);
        bindClickListeners(fragment, root);
        finishBinding(fragment, root);
    }

    /**
     * Assigns fields by the same ids as the annotations, and Nn, bn and tn are also used below as
     * click targets. Check listeners and the yn row are not set here; onContentViewCreated does
     * those.
     */
    private void findViews(SettingFragment fragment, View root) {
        fragment.wifiSwitch = root.findViewById(R.id.En);
        fragment.downloadSwitch = root.findViewById(R.id.Kn);
        fragment.cacheSizeText = root.findViewById(R.id.Ln);
        fragment.autoUpdateSwitch = root.findViewById(R.id.Bn);
        fragment.pushSwitch = root.findViewById(R.id.jn);
        fragment.uploadStatusText = root.findViewById(R.id.mM);
        fragment.statusText = root.findViewById(R.id.on);
        fragment.badgeText = root.findViewById(R.id.nn);
        fragment.accountItem = root.findViewById(R.id.Nn);
        fragment.bindItem = root.findViewById(R.id.bn);
        fragment.loginOnlyView = root.findViewById(R.id.On);
        fragment.debugText = root.findViewById(R.id.tn);
        fragment.installStatusText = root.findViewById(R.id.sn);
        fragment.unbindButton = root.findViewById(R.id.QL);
        fragment.unbindHint = root.findViewById(R.id.RL);
        fragment.reminderSwitch = root.findViewById(R.id.Qn);
    }

    /**
     * Every id here must exist under root: findViewById returns null for a missing id, and
     * setOnClickListener then throws NullPointerException, leaving the later ids unbound.
     */
    private void bindClickListeners(final SettingFragment fragment, View root) {
        View btnWifi = root.findViewById(R.id.Dn);
        btnWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onWifiSwitchClick(v);
            }
        });

        View btnFeedback = root.findViewById(R.id.Gn);
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onFeedbackClick(v);
            }
        });

        View btnDownload = root.findViewById(R.id.Jn);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onDownloadSwitchClick(v);
            }
        });

        View btnAutoUpdate = root.findViewById(R.id.An);
        btnAutoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onAutoUpdateClick(v);
            }
        });

        View btnPush = root.findViewById(R.id.in);
        btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onPushSwitchClick(v);
            }
        });

        // tn is both the debugText field and this button, so hiding debugText in
        // onContentViewCreated also hides this target.
        View btnDebug = root.findViewById(R.id.tn);
        btnDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onDebugClick(v);
            }
        });

        View btnArticle = root.findViewById(R.id.rn);
        btnArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onArticleClick(v);
            }
        });

        View btnBind = root.findViewById(R.id.Rn);
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onBindPhoneClick(v);
            }
        });

        View btnNotifPerm = root.findViewById(R.id.wn);
        btnNotifPerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onNotificationPermissionClick(v);
            }
        });

        View btnClearCache = root.findViewById(R.id.pn);
        btnClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onClearCacheClick(v);
            }
        });

        View btnNotifTip = root.findViewById(R.id.mn);
        btnNotifTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onNotificationTipClick(v);
            }
        });

        // Fn and dn both end in onVersionTapped, Fn through onTitleClick, so both feed one tap
        // counter.
        View btnTitle = root.findViewById(R.id.Fn);
        btnTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onTitleClick(v);
            }
        });

        View btnVersion = root.findViewById(R.id.dn);
        btnVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onVersionTapped(v);
            }
        });

        View btnAccount = root.findViewById(R.id.Nn);
        btnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onAccountItemClick(v);
            }
        });

        View btnReset = root.findViewById(R.id.bn);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onResetDataClick(v);
            }
        });
    }

    /**
     * Does nothing; the constructor still calls it after the listeners are set.
     */
    private void finishBinding(SettingFragment fragment, View root) {
        // no-op
    }
}
