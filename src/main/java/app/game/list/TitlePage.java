/*
 * Holds an id, sub id and title restored from the "id", "sub_id" and "f_title" bundle keys and
 * exposes them through getters. getPageTitle returns the restored title, which is null when the
 * key is absent.
 */
package app.game.list;

import android.os.Bundle;

import app.core.presenter.common.FragmentPager;
import app.view.game.category.CategoryListView;

public class TitlePage extends FragmentPager<CategoryListView> {

    public String id;
    public String subId;

    // 标题
    public String title;

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        id = savedBundle.getString("id");

        subId = savedBundle.getString("sub_id");
        title = savedBundle.getString("f_title");
    }

    public String getSubId() {
        return subId;
    }

    public String getId() {
        return id;
    }
}
