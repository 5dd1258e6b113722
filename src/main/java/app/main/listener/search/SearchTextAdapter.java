/*
 * Gives empty handlers for text changes and submission, so subclasses need to implement only the
 * visibility callback.
 */
package app.main.listener.search;

public abstract class SearchTextAdapter implements SearchTextListener {
    @Override
    public void onSearchTextChanged(String text) {

    }

    @Override
    public void onSearchSubmit(String text) {

    }
}
