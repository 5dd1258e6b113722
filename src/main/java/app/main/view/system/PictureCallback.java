package app.main.view.system;

import app.view.BaseView;

/**
 * View side of the web page (WebActivityPage): the uploaded pictures handed to the page's script,
 * the reward ad, the back key and the toolbar switch.
 */
public interface PictureCallback extends BaseView {

    void onPictureSelected(String pickPath);

    void initAds();

    boolean onBackPressed();

    boolean isToolbarEnabled();
}
