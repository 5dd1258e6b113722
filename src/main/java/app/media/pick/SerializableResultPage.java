package app.media.pick;

import app.core.presenter.base.MediaPickPresenter;
import app.ui.face.FaceListCallback;

import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 传递序列化对象展示数据
 */
public class SerializableResultPage extends MediaPickPresenter<FaceListCallback> {

    /** 加载一个序列化对象 */
    @Override
    public void loadData() {
        super.loadData();
        // Read on every load, so the callback fires each time the page loads. A
        // non-EntityResponseBean value throws ClassCastException.
        EntityResponseBean data = (EntityResponseBean) savedBundle.getSerializable("data");
        model.onFaceListLoaded(data);
    }
}
