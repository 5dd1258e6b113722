/*
 * Adds nothing to FragmentPager except fixing its view type to CategoryView.
 */
package app.game.list;

import app.core.presenter.common.FragmentPager;
import app.view.game.category.CategoryView;

public class ExtraListPage extends FragmentPager<CategoryView> {
}
