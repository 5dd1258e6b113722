/*
 * Binds an editor recommend item that shows one large image and reports taps to an
 * EditorItemListener. bind writes the list position onto the item, starts an image load from the
 * topic content's URL and sets a click handler. That handler passes the tapped view and the same
 * item to the listener given through setBinder.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.main.listener.editor.EditorItemListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;

import ken.android.view.FindView;

public class EditorBigImageHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.ug)
    public GameEditorRecommendBigImage bigImageView;

    public EditorItemListener bigImageBinder;

    public EditorBigImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        final EditorItemBean item = bean.t;
        // The position is written into the item bean itself, so the listener sees it on the item
        // it receives when clicked.
        item.position = position;

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.appTopicItem.getContent().imgUrl)
                .into(bigImageView)
                .start();

        bigImageView.setPlaceholderShown(true);
        bigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bigImageBinder is read at click time, so setBinder must have been called before
                // the first tap.
                bigImageBinder.onEditorItemClick(v, item);
            }
        });
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public EditorBigImageHolder setBinder(EditorItemListener binder) {
        this.bigImageBinder = binder;
        return this;
    }
}
