/*
 * Shows the fragment's shared loadingDialog, creating it when the field is null, then starts the
 * video-ad flow. An ad that is already loaded is shown with an AdShowCallback; otherwise an
 * AdLoadCallback is registered and loading begins.
 */
package cn.jaldenex.fragment.manager;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.ad.AdApplication;

import feature.box.dialog.LoadingDialog;
import feature.box.helper.dialog.DialogManager;

public class AdLoadTask implements Runnable {

    final int value;
    final WebViewFragment fragment;

    public AdLoadTask(WebViewFragment fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.getHostActivity());
            fragment.loadingDialog.setMessage(LibApplication.instance.getResources().getString(R.string.E1));
        }
        DialogManager.getInstance().show(fragment.loadingDialog);
        // Both callbacks keep this task and read its fragment and value fields; showing uses
        // getHostActivity while loading uses getActivity.
        if (LibApplication.instance.isAdLoaded()) {
            AdApplication
                    .showVideoAd(fragment.getHostActivity(), new AdShowCallback(this));
        } else {
            AdApplication.setVideoLoadListener(new AdLoadCallback(this));
            AdApplication
                    .loadVideoAd(fragment.getActivity(), true);
        }
    }
}
