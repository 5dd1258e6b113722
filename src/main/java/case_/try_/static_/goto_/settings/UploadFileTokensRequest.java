/*
 * Asks upload/getManyUploadFileTokensByQiNiu for a list of upload tokens in one request. The
 * request covers the file-names string set through setFileNames.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.ListRequest;

import cn.jaldenex.bean.settings.UploadTokenBean;

public class UploadFileTokensRequest extends ListRequest<UploadTokenBean> {

    public void setFileNames(String fileNames) {
        requestBean.fileNames = fileNames;
    }

    @Override
    public String getPath() {
        return "upload/getManyUploadFileTokensByQiNiu";
    }

}
