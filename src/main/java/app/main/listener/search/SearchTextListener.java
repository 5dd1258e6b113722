/*
 * Declares callbacks for search text edits, search submission and search visibility changes.
 */
package app.main.listener.search;

public interface SearchTextListener {

    void onSearchTextChanged(String text);

    void onSearchSubmit(String text);

    void onSearchVisibilityChanged(boolean isVisibility);
}
