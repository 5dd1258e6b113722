/*
 * Displays the bound item's content image in a GameEditorRecommendBigImage shaped by the image's
 * own width and height, and opens a single-picture viewer on tap. bind reads the
 * AppTopicItemContentBean once and shares it with the click listener, so the loaded image and the
 * viewer always use the same URL.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.AppTopicItemContentBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;
import cn.jaldenex.widget.recycler.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import core.module.helper.ImageLoader;
import core.module.helper.action.ActionRouter;

public class EditorDetailRoundImageHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.Qe)
    public GameEditorRecommendBigImage imageView;

    public EditorDetailRoundImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        final AppTopicItemContentBean image = bean.t.appTopicItem.getContent();
        // The ratio comes from the dimensions stored in the content bean, not from the loaded
        // bitmap.
        imageView.setRatio(image.width, image.height);

        new ImageLoader.ImageLoaderBuilder()
                .setContext(getContext())
                .setUrl(image.imgUrl)
                .setImageView(imageView)
                .load();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PictureViewItemBean> data = new ArrayList<>();
                PictureViewItemBean pictureViewItemBean = new PictureViewItemBean();
                // Square images count as vertical: for 800x800, 800 <= 800 gives true, and only a
                // width larger than the height gives false.
                pictureViewItemBean.vertical = (image.width <= image.height);
                pictureViewItemBean.icon = image.imgUrl;
                data.add(pictureViewItemBean);
                // The list holds exactly one picture, so index 0 opens the viewer on it.
                ActionRouter.showPictures(view.getContext(), data, 0, true);
            }
        });
    }
}
