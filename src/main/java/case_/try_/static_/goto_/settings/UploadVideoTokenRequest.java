/*
 * Parameterless typed request for upload/getUploadVideoToken, returning a single UploadTokenBean
 * rather than a list.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.UploadTokenBean;

/**
 *
 * 获取上传七牛Token
 * */
public class UploadVideoTokenRequest extends TypedRequest<UploadTokenBean> {

    @Override
    public String getPath() {
        return "upload/getUploadVideoToken";
    }
}
