/*
 * Shows one page of face icons. When a face list arrives, each item becomes a clickable image in
 * the item layout, and a click hands that item to the registered FaceItemListener. The layout is
 * looked up in onContentViewCreated, so it must run before any list is delivered.
 */
package app.picker.fragment;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;
import app.ui.page.BaseToolbarFragment;
import cn.jaldenex.widget.custom.CustomFaceItemLayout;

import app.ui.face.FaceListCallback;
import app.media.pick.SerializableResultPage;
import app.common.listener.face.FaceItemListener;

public class FaceItemFragment extends BaseToolbarFragment<SerializableResultPage> implements FaceListCallback {
    public CustomFaceItemLayout itemLayout;
    public FaceItemListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.O1;
    }

    @Override
    public String getPageName() {
        return "FaceItemFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        itemLayout = (CustomFaceItemLayout) contentView.findViewById(R.id.mb);
    }

    @Override
    public void onFaceListLoaded(EntityResponseBean<ArrayDataBean<FaceItemBean>> bean) {
        // Each call appends to itemLayout without clearing it, so delivering the same list twice
        // shows every icon twice.
        for (FaceItemBean faceItem : bean.data.list) {
            ImageView imageView = (ImageView) ViewUtils.inflateView(activity, R.layout.Ba);
            imageView.setImageDrawable(faceItem.getFaceDrawable());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after loading still receives
                    // clicks; with none set, clicks do nothing.
                    if (null != listener) {
                        listener.onFaceItem(faceItem);
                    }
                }
            });
            itemLayout.addView(imageView);
        }
    }

    public void setListener(FaceItemListener listener) {
        this.listener = listener;
    }
}
