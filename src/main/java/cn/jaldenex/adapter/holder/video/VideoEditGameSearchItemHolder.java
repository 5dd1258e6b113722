/*
 * Shows one game category search result as a circular icon and its name. The bean then goes to
 * bindBean.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.image.ImageLoader;

public class VideoEditGameSearchItemHolder extends BaseHolder<BaseBean> {

    @FindView(R.id.An)
    public ImageView icon;
    @FindView(R.id.Bn)
    public TextView nameView;

    public VideoEditGameSearchItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BaseBean baseBean, int position) {
        super.bind(baseBean, position);
        // A VideoCategoryInfoBean is required despite the BaseBean type parameter, and other beans
        // fail the cast.
        VideoCategoryInfoBean infoBean = (VideoCategoryInfoBean) baseBean;
        // Uses the app.image loader's ImageRequestBuilder2 with circleCrop, unlike the
        // app.core.util loader used by the other holders.
        new ImageLoader.ImageRequestBuilder2().context(getContext()).load(infoBean.gameIcon).into(icon).circleCrop().start();
        nameView.setText(infoBean.gameName);
        bindBean(infoBean);
    }
}
