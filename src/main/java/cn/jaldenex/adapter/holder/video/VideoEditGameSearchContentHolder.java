/*
 * Hosts a hot-keyword layout inside a list row and fills it with video categories from an
 * ArrayDataBean. Taps on category entries are forwarded to the holder's listener along with this
 * row's view.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class VideoEditGameSearchContentHolder extends BaseHolder<BaseBean> {

    @FindView(R.id.Dn)
    public GameSearchHotKeywordLayout hotKeywordLayout;

    public VideoEditGameSearchContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BaseBean baseBean, int position) {
        super.bind(baseBean, position);
        // The bean must be an ArrayDataBean, and any other BaseBean fails this cast.
        ArrayDataBean dataBean = (ArrayDataBean) baseBean;
        // Categories are added only while the layout is empty. A rebind therefore keeps the first
        // list it received instead of adding duplicates.
        if (hotKeywordLayout.getChildCount() == 0) {
            hotKeywordLayout.addVideoCategories(dataBean.list);
        }
        // A new callback is installed on every bind. Entries whose item is not a
        // VideoCategoryInfoBean are ignored. The position reported is the entry's index inside the
        // layout, which shadows the row position.
        hotKeywordLayout.setAdapter(new ViewCallback<BaseBean>() {
            @Override
            public void onEvent(View v, int position, BaseBean item) {
                if (item instanceof VideoCategoryInfoBean) {
                    if (listener != null) {
                        listener.onItemClick(itemView, position, item);
                    }
                }
            }
        });
    }
}
