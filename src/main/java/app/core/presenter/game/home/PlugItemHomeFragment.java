/*
 * Paged-list presenter for assist plug items, generic over any view type extending the assist plug
 * view.
 */
package app.core.presenter.game.home;

import app.core.presenter.common.PagedListModel;
import app.view.game.home.AssistPlugView;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public class PlugItemHomeFragment<IModel extends AssistPlugView> extends PagedListModel<IModel, AssistPlugItemBean> {
}
