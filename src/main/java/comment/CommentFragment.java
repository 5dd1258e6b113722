/*
 * Loads comment items page by page: loadPage builds a WallPageRequest for the requested page and
 * passes it, together with the inherited pageCallback, to addSelectableItem.
 */
package comment;

import app.core.presenter.common.PagedListModel;
import app.wall.WallPageRequest;
import app.net.request.PagedRequest;
import app.view.base.ListDataView;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentFragment<Model extends ListDataView<CommentItemBean>>
		extends PagedListModel<Model,CommentItemBean> {

	@Override
	public void loadPage(int page) {
		PagedRequest<CommentItemBean> req = new WallPageRequest();
		req.setPage(page);
		addSelectableItem(req, pageCallback);
	}
}
