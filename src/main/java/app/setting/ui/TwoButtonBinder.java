/*
 * Connects two views under root to DownByWifiFragment: k8 calls onCancelClick and o8 calls
 * onDownloadClick, each with the clicked view; the steps before and after the binding do nothing.
 */
package app.setting.ui;

import android.view.View;

import cn.jaldenex.R;

public class TwoButtonBinder {

    public TwoButtonBinder(DownByWifiFragment fragment, View root) {
        prepareLayout(fragment, root);
        bindButtons(fragment, root);
        finishBinding(fragment, root);
    }

    private void prepareLayout(DownByWifiFragment fragment, View root) {
        // no-op
    }

    /**
     * Both ids must be present under root, because a null from findViewById fails at
     * setOnClickListener.
     */
    private void bindButtons(final DownByWifiFragment fragment, View root) {
        View btn_cancel = root.findViewById(R.id.k8);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onCancelClick(v);
            }
        });

        View btn_confirm = root.findViewById(R.id.o8);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onDownloadClick(v);
            }
        });
    }

    private void finishBinding(DownByWifiFragment fragment, View root) {
        // no-op
    }
}
