/*
 * Single-method callback that delivers a face item bean.
 */
package app.common.listener.face;

import cn.jaldenex.bean.settings.FaceItemBean;

public interface FaceItemListener {
    void onFaceItem(FaceItemBean faceItemBean);
}
