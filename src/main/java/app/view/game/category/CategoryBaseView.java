/*
 * Page-change view type that declares no members of its own.
 */
package app.view.game.category;

import app.view.base.PageChangeView;

public interface CategoryBaseView extends PageChangeView {
}
