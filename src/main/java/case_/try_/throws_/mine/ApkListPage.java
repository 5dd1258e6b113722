package case_.try_.throws_.mine;

import app.image.ApkManager;
import app.core.presenter.common.PagedListModel;
import app.core.view.system.SystemApkItem;

import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class ApkListPage extends PagedListModel<SystemApkItem, ApkInfoBean> {

    @Override
    public void onPageCreated() {
        super.onPageCreated();
    }

    @Override
    public void loadData() {
        // The whole sorted APK list is delivered as one response on every load; no paged request
        // is made.
        pageCallback.onSuccess(new EntityResponseBean.Builder<List<ApkInfoBean>>()
                .setList(ApkManager.getInstance().buildSortedList())
                .build());

    }

}
