/*
 * Bundles five listener contracts into one type, so that a single implementer receives callbacks
 * from all of them together.
 */
package app.ui.comment2;

import app.common.listener.face.ActionListener;
import app.common.listener.face.FaceItemListener;
import app.common.listener.face.StateListener;
import app.common.listener.upload.ParcelListener;
import app.view.BaseView;

public interface BaseCommentListener extends BaseView,
        FaceItemListener,
        ActionListener,
        StateListener,
        ParcelListener {


}
