/*
 * Row holding three share buttons, where each @ViewClick method forwards its tap to the matching
 * ShareListener callback. The holder keeps no bound data, and bind only calls the base class.
 * setListener must be called before any button is tapped, because the click methods call the
 * listener directly.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.ViewClick;

public class EditorDetailShareHolder extends BaseHolder<EditorItemTypeBean> {

    public ShareListener listener;

    /**
     * Implemented by the list's owner, with one callback per share button.
     */
    public interface ShareListener {

        void onWechatShare();

        void onQqShare();

        void onWeiboShare();
    }

    public EditorDetailShareHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public EditorDetailShareHolder setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    @ViewClick(2131297138)
    public void onWechatClick() {
        listener.onWechatShare();
    }

    @ViewClick(2131297139)
    public void onQqClick() {
        listener.onQqShare();
    }

    @ViewClick(2131297140)
    public void onWeiboClick() {
        listener.onWeiboShare();
    }

    @Override
    public void bind(EditorItemTypeBean bean, int position) {
        super.bind(bean, position);
    }
}
