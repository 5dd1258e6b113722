package app.core.view.system;

import app.view.BaseView;

/**
 * View side of the real-name page (UserAuthPage): the result of a submit, and a reset to the empty,
 * editable form.
 */
public interface AuthPage extends BaseView {

    void onReset();

    void onAuthResult(boolean success, String message);
}
