/*
 * A HomeItemBean list view that also implements ModeListener, adding a refresh signal, selection
 * by an identifier string, and an item count query.
 */
package app.ui.home;

import app.common.listener.ModeListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.home.HomeItemBean;

public interface HomeItemCallback extends ListDataView<HomeItemBean>, ModeListener {


    void onHomeItemsRefresh();

    void onHomeItemSelected(String identify);

    int getHomeItemCount();
}
