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
    public String path3;

    /**
     * The path is whatever setPath2 stored last, so setPath2 must be called before the request is
     * executed.
     */
    @Override
    public String getPath() {
        return path3;
    }

    public void setPath2(String path) {
        this.path3 = path;
    }
}
