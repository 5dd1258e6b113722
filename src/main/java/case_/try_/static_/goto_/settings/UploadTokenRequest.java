package case_.try_.static_.goto_.settings;

import app.net.request.ListRequest;

import cn.jaldenex.bean.settings.UploadTokenBean;

public class UploadTokenRequest extends ListRequest<UploadTokenBean> {

    public void setFileName(String fileName) {
        requestBean.fileName = fileName;
    }

    public void setFileNames(String fileNames) {
        requestBean.fileNames = fileNames;
    }

    // 请求路径由调用方指定
    public String tokenPath;

    /**
     * The path is whatever setTokenPath stored last, so setTokenPath must be called before the
     * request is executed.
     */
    @Override
    public String getPath() {
        return tokenPath;
    }

    public void setTokenPath(String path) {
        this.tokenPath = path;
    }
}
