package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import ken.android.view.ViewClick;

//发行
public class PublisherHolder extends BaseDetailFragmentHolder {

    public PublisherHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        // Hands the publisher list to the fragment held by the base holder.
        fragment.setItemsAndNotify(item.mPublisherList);
    }

    /**
     * The click target is given as a raw resource id, not an R constant. onPublisherMore runs only
     * when host is set.
     */
    @ViewClick(2131297154)
    public void onMoreClick() {
        if(host != null)
            host.onPublisherMore();
    }

    @Override
    public int getContainerId() {
        return R.id.Df;
    }
}
