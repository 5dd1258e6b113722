/*
 * Keeps the downloads tab as two lists, tasks still downloading and tasks finished, and turns them
 * into one flat list for pageCallback. loadData fills both lists from DownloadManager, renders
 * them through refreshView and then registers this page as a download listener; clearCallbacks
 * unregisters it. After that, prepare, cancel and complete events edit the lists through
 * updateList, which matches entries by URL ignoring case, and edits that change what is shown end
 * in refreshView. Events whose package name equals this application's own package are ignored.
 */
package case_.try_.throws_.mine;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.core.presenter.common.PagedListModel;
import app.core.view.system.SystemDownloadItem;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadListPage extends PagedListModel<SystemDownloadItem, DownloadFileBean> implements DownloadListener {

    /**
     * Entries with view type 0; onPrepare appends pending tasks here, and onComplete or
     * onDownloadCancel takes them out.
     */
    public List<DownloadFileBean> downloadingList = new ArrayList<>(); // 下载中的资源
    /**
     * Entries with view type 1; onComplete moves finished tasks here and onDownloadCancel removes
     * them.
     */
    public List<DownloadFileBean> downloadedList = new ArrayList<>();  // 已下载的资源

    /**
     * Codes for updateList.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_UPDATE = 3;

    // 判断是否来自于当前应用
    private boolean isSelfPackage(String packageName) {
        // Compares against BoxApplication's package name, so downloads of this app itself never
        // enter either list.
        return BoxApplication.instance.getPackageName().equals(packageName);
    }

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        // Also stops the DownloadManager events that loadData subscribed to, so list edits end
        // with the page's callbacks.
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public void onPrepare(DownloadFileBean bean) {
        if (isSelfPackage(bean.pkgName)) {
            return;
        }

        // 已添加的资源就不需要再添加了
        bean.setViewType(0);
        // The type is set on the incoming bean before the duplicate check; a bean whose URL is
        // already listed is not added and causes no redraw.
        if (updateList(downloadingList, bean, ACTION_ADD)) {
            refreshView();
        }
    }

    @Override
    public void onDownloadStart(DownloadFileBean bean) {

    }

    @Override
    public void onProgress(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadPause(DownloadFileBean bean) {

    }

    @Override
    public void onStatusUpdate(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadCancel(DownloadFileBean bean) {
        if (isSelfPackage(bean.pkgName)) {
            return;
        }

        // 从两个列表中移除
        updateList(downloadingList, bean, ACTION_REMOVE);
        // Both lists are tried because a cancel may come for a task in either state; the view is
        // redrawn even when nothing matched.
        updateList(downloadedList, bean, ACTION_REMOVE);

        // 刷新视图
        refreshView();
    }

    @Override
    public void onError(DownloadFileBean bean) {

    }

    @Override
    public void onComplete(DownloadFileBean bean) {
        if (isSelfPackage(bean.pkgName)) {
            return;
        }

        // 将资源项移动到完成列表
        updateList(downloadingList, bean, ACTION_REMOVE);
        // Type 1 selects the finished layout; if the URL is already in downloadedList the bean is
        // not added a second time.
        bean.setViewType(1); // 类型变更
        updateList(downloadedList, bean, ACTION_ADD);

        // 刷新视图
        refreshView();
    }

    /**
     * 更新列表中的某一项
     *
     * @param list  待处理列表
     * @param bean  数据项
     * @param type  事件类型 1 添加，2 删除，3，更新
     * @return  列表中原本没有该项时返回 true
     */
    public boolean updateList(List<DownloadFileBean> list, DownloadFileBean bean, int type) {
        // Reading size once holds because the loop returns right after its single removal.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DownloadFileBean item = list.get(i);
            // Only the first entry with a case-insensitively equal URL is acted on; ACTION_ADD on
            // a match leaves the list as it is and returns false.
            if (item.url.equalsIgnoreCase(bean.url)) {
                if (ACTION_REMOVE == type) {
                    list.remove(item);
                } else if (ACTION_UPDATE == type) {
                    // An update copies just progress bytes, status and error text into the stored
                    // item, which stays the same object.
                    item.currentBytes = bean.currentBytes;
                    item.status = bean.status;
                    item.errorMsg = bean.errorMsg;
                }
                return false;
            }
        }
        if (ACTION_ADD == type) {
            list.add(bean);
        }
        // Also true for ACTION_REMOVE and ACTION_UPDATE when no entry matched, meaning nothing
        // changed.
        return true;
    }

    public void refreshView() {
        // Builds a fresh flat list each time, with a type 2 header bean before each non-empty
        // section. With 2 downloading and 1 finished task it holds 5 beans: header, 2 items,
        // header, 1 item.
        List<DownloadFileBean> list = new ArrayList<>();

        // 显示下载中的数据列表
        if (!downloadingList.isEmpty()) {
            DownloadFileBean fileBean = new DownloadFileBean();
            fileBean.apkName = activity.getResources().getString(R.string.Sg);
            fileBean.setViewType(2);
            list.add(fileBean);
            list.addAll(downloadingList);
            // The static count is written only while its section has items.
            DownloadFileBean.DOWN_COUNT_ING = downloadingList.size();
        }

        // 显示已下载的数据列表
        if (!downloadedList.isEmpty()) {
            DownloadFileBean fileBean = new DownloadFileBean();
            fileBean.apkName = activity.getResources().getString(R.string.Rg);
            fileBean.setViewType(2);
            list.add(fileBean);
            list.addAll(downloadedList);
            DownloadFileBean.DOWN_COUNT_ED = downloadedList.size();
        }

        // The whole list goes out as one response; these entries are not paged.
        pageCallback.onSuccess(new EntityResponseBean.Builder<List<DownloadFileBean>>().setList(list).build());
    }

    @Override
    public void loadData() {
        // Clearing first makes a reload replace, not extend, the lists taken from DownloadManager.
        downloadingList.clear();
        downloadedList.clear();
        downloadingList.addAll(DownloadManager.getInstance().getDownloadingTasks());
        downloadedList.addAll(DownloadManager.getInstance().getFinishedTasks());

        // 刷新界面
        refreshView();

        // The listener is added after the first render, so later events edit lists that already
        // hold the manager's tasks.
        DownloadManager.getInstance().addListener(this);
    }
}
