/*
 * Merges ForgotPwdCallback and LoginCallback, so an implementer receives code results and login
 * outcomes.
 */
package app.common.view.user;

public interface RegisterCallback extends ForgotPwdCallback, LoginCallback {

}
