package cn.jaldenex.fragment.reply;

import android.view.View;
import android.widget.ImageView;

import common.ui.helper.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.custom.CustomFaceItemLayout;

import app.core.view.reply.FaceItemView;
import app.core.presenter.reply.FaceItemPresenter;
import app.core.listener.reply.FaceSelectListener;

/**
 * One page of the face panel: adds one ImageView to itemLayout for each face in the loaded data.
 */
public class FaceItemFragment extends TitleFragment<FaceItemPresenter> implements FaceItemView {
    public CustomFaceItemLayout itemLayout;
    public FaceSelectListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.O1;
    }

    @Override
    public String getFragmentName() {
        return "FaceItemFragment";
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        itemLayout = (CustomFaceItemLayout) contentView.findViewById(R.id.mb);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<FaceItemBean>> bean) {
        // Views are appended, so a second call adds a second set. An empty list leaves the page
        // blank.
        for (FaceItemBean faceItem : bean.data.list) {
            ImageView imageView = (ImageView) ViewInflater.inflate(activity, R.layout.Ba);
            imageView.setImageDrawable(faceItem.getFaceDrawable());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until setListener has been called.
                    if (null != listener) {
                        listener.onFaceSelected(faceItem);
                    }
                }
            });
            itemLayout.addView(imageView);
        }
    }

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }
}
