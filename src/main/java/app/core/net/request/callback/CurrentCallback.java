package app.core.net.request.callback;

import app.net.request.callback.CallbackDispatcher;

/**
 * The request callback of the account pages: a CallbackDispatcher under the name they use.
 */
public class CurrentCallback<T> extends CallbackDispatcher<T> {
}
