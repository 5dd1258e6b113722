/*
 * Binds an editor item that shows one image at the content's own aspect ratio and opens it in the
 * picture viewer on tap. bind sets the ratio from the content's width and height, then starts the
 * image load from its URL. The click handler builds a one-entry picture list from the same content
 * only when the tap happens.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.AppTopicItemContentBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class EditorBigImagePreviewHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.ug)
    public GameEditorRecommendBigImage bigImageView;

    public EditorBigImagePreviewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        final AppTopicItemContentBean content = bean.t.appTopicItem.getContent();
        bigImageView.setRatio(content.width, content.height);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(content.imgUrl)
                .into(bigImageView)
                .start();

        bigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PictureViewItemBean> pictureViewItemBeanList = new ArrayList<>();
                PictureViewItemBean pictureViewItemBean = new PictureViewItemBean();
                // Square or taller images count as vertical: 600 by 800 gives true, 800 by 600
                // gives false and 500 by 500 gives true.
                pictureViewItemBean.vertical = content.width <= content.height;
                pictureViewItemBean.icon = content.imgUrl;
                pictureViewItemBeanList.add(pictureViewItemBean);
                // The list holds a single entry, so index 0 is the only valid starting position.
                IntentNavigator.openPictureViewer(v.getContext(), pictureViewItemBeanList, 0, true);
            }
        });
    }
}
