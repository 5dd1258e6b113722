/*
 * Delivers a selected face item together with an associated object.
 */
package app.common.listener.face;

import cn.jaldenex.bean.settings.FaceItemBean;

public interface FaceListener {
    void onFaceSelected(Object object, FaceItemBean faceItemBean);
}
