/*
 * BaseView with two callbacks: onUpload receives a session id string, and onRetry takes no
 * arguments.
 */
package app.common.view.system;

import app.view.BaseView;

public interface SystemActionCallback extends BaseView {

    void onUpload(String sessionId);

    void onRetry();
}
