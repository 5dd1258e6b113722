/*
 * Request for save/game/saveGameRecord, typed with ArchiveBean; eight setters each copy one string
 * argument into the matching mRequestBean field, and getPath supplies the endpoint. Nothing here
 * checks or combines the values, so any field the caller skips stays as mRequestBean held it.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.archive.ArchiveBean;

public class SaveGameRecordRequest extends TypedRequest<ArchiveBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    public void setName(String name) {
        mRequestBean.name = name;
    }

    public void setRecordId(String recordId) {
        mRequestBean.recordId = recordId;
    }

    public void setRemark(String remark) {
        mRequestBean.remark = remark;
    }

    public void setUrl(String url) {
        mRequestBean.url = url;
    }

    public void setVersionCode(String versionCode) {
        mRequestBean.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        mRequestBean.versionName = versionName;
    }

    /**
     * The file size is taken as a String, so any numeric formatting is left to the caller.
     */
    public void setFileSize(String fileSize) {
        mRequestBean.fileSize = fileSize;
    }

    @Override
    public String getPath() {
        return "save/game/saveGameRecord";
    }
}
