/*
 * Page-change view that can also be given an int category id.
 */
package app.view.game.category;

import app.view.base.PageChangeView;

public interface CategoryView extends PageChangeView {
    void setCategoryId(int categoryId);
}
