/*
 * BaseView with a no-argument onLoad and an onStatus that carries a success flag and a string.
 */
package app.common.view.system;

import app.view.BaseView;

public interface SystemView extends BaseView {
    void onLoad();

    void onStatus(boolean loadSuccess, String soImgErrorDrawable);
}
