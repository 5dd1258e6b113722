/*
 * Shows a video's cover image in a GameEditorRecommendBigImage flagged as video, and hands taps to
 * an OnVideoClickListener together with the bound item. bind writes the adapter position into the
 * item itself, so the listener can tell from the item alone which row was tapped. setListener must
 * be called before a tap, because the click calls the listener directly.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.module.helper.ImageLoader;
import core.module.callback.editor.OnVideoClickListener;

public class EditorDetailVideoHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.Qe)
    public GameEditorRecommendBigImage videoView;

    public OnVideoClickListener listener;

    public EditorDetailVideoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public EditorDetailVideoHolder setListener(OnVideoClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, final int position) {
        final EditorItemBean item = bean.t;
        // Stored on the item bean, so if the same bean is bound again at another position, this
        // value is overwritten.
        item.position = position;

        new ImageLoader.ImageLoaderBuilder()
                .setContext(getContext())
                .setUrl(item.appTopicItem.getContent().imgUrl)
                .setImageView(videoView)
                .load();

        videoView.setVideo(true);

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVideoClick(view, item);
            }
        });
    }
}
