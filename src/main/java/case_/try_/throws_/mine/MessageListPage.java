package case_.try_.throws_.mine;

import app.core.manager.common.time.DateFormatter;
import app.net.api.service.message.MessageRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.view.system.SystemMsgItem;

import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.DialogMapFactory;

import java.util.List;
import java.util.Map;

/**
 * Paged message list. Before a page reaches the base class, each message gets a view type that
 * depends on whether it is the first one seen for its day.
 */
public class MessageListPage extends PagedListModel<SystemMsgItem, MsgBean> {

    public Map<String, Integer> dateCounts = DialogMapFactory.bindViews();

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<MsgBean>> responseBean, boolean hasMore) {
        List<MsgBean> list = responseBean.data.list;

        // Types are assigned before super runs, so every item is already typed when the page is
        // handed on.
        assignViewTypes(list);

        super.onPageLoadedWithMore(responseBean, hasMore);
    }

    @Override
    public void loadPage(int page) {
        // A reload from page 1 starts the days afresh, so their first messages get type 0 again.
        if (page == 1) {
            dateCounts.clear();
        }
        PagedRequest<MsgBean> request = new MessageRequest();
        request.setPage(page);
        executeRequest(request, pageCallback);
    }

    /**
     * The first message of each formatted day gets type 0. Later messages of that day get 1 with a
     * non-empty push title, otherwise 2. dateCounts is kept across pages, so a day begun on an
     * earlier page never gets type 0 again, and is cleared when page 1 is loaded.
     */
    public void assignViewTypes(List<MsgBean> list) {
        for (MsgBean bean : list) {
            // 检查是否显示日期
            String dayFormat = DateFormatter.getInstance().formatDateDash(bean.createTime);
            // 根据日期判断显示信息
            Integer count = dateCounts.get(dayFormat);
            // Only the presence of the key matters here; the stored count is never read as a
            // number.
            if (count == null) {
                dateCounts.put(dayFormat, 1);
                bean.setViewType(0);
            } else {
                if (bean.getPushMsg() != null
                        && bean.getPushMsg().msgTitle != null && !bean.getPushMsg().msgTitle.isEmpty()) {
                    bean.setViewType(1);
                } else {
                    bean.setViewType(2);
                }
            }
        }
    }
}
