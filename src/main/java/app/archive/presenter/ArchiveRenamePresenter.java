/*
 * Renames one archive. restoreState reads the ArchiveBean from the bundle's "data" parcelable, and
 * renameArchive sends its id with the new name and remark while a progress string is shown. A
 * failure toasts the server message. onFinish dismisses the activity's dialogs whatever the
 * outcome. restoreState must run before renameArchive, because archive.id is read there.
 */
package app.archive.presenter;

import android.os.Bundle;

import app.emoji.DialogManager;
import case_.try_.finally_.throws_.archive.ArchiveDispatcher;
import case_.try_.static_.goto_.archive.ModifyRecordNameRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class ArchiveRenamePresenter extends MediaPickPresenter<BaseView> {

    public ArchiveBean archive;

    public ArchiveBean getArchive() {
        return archive;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // A bundle without a "data" entry leaves archive null.
        archive = (ArchiveBean) bundle.getParcelable("data");
    }

    public void renameArchive(String name, String remark) {
        ModifyRecordNameRequest modifyRecordNameRequest = new ModifyRecordNameRequest();
        modifyRecordNameRequest.setRecordId(String.valueOf(archive.id));
        modifyRecordNameRequest.setName(name);
        modifyRecordNameRequest.setRemark(remark);
        setProgress(R.string.g3);
        addSelectableItem(modifyRecordNameRequest, new CallbackDispatcher() {
            @Override
            public void onSuccess(EntityResponseBean entityResponseBean) {
                super.onSuccess(entityResponseBean);
                // The local copy changes only after the server accepts the rename. It is then
                // broadcast through ArchiveDispatcher before the activity closes.
                archive.name = name;
                archive.remark = remark;
                ArchiveDispatcher.getInstance().onArchiveBean(archive);
                ToastUtils.getInstance().showShortResIdImmediate(R.string.lp);
                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean baseBeanEntityResponse) {
                super.onFailure(baseBeanEntityResponse);
                ToastUtils.getInstance().showShortImmediate(baseBeanEntityResponse.msg);
            }

            @Override
            public void onFinish(EntityResponseBean entityResponseBean) {
                super.onFinish(entityResponseBean);
                // Dismissing here covers success and failure, so the progress opened above never
                // stays on screen.
                DialogManager.getInstance().dismissDialogs(activity);
            }
        });
    }
}
