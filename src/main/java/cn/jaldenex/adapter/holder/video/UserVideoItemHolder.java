/*
 * Binds a user's uploaded video to a card with cover, poster avatar, date, click count, points and
 * upload failure, plus edit, delete and share actions. The host configures the holder with
 * setChecked, setEditable and setListener. bind reads checked and editable to decide whether the
 * new-count and delete views show. The Callback receives row clicks through the base click
 * listener and action clicks through its own methods. The edit action also opens the video page
 * for the item's category.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.listener.ItemClickListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.util.ImageLoader;
import app.core.util.navigation.VideoNavigator;
import app.core.util.text.date.DateFormatter;
import app.core.stat.click.ClickStatReporter;

public class UserVideoItemHolder extends BaseHolder<UserVideoItemBean> {

    @FindView(R.id.Xn)
    public ImageView cover;
    @FindView(R.id.eo)
    public TextView titleView;
    @FindView(R.id.bo)
    public TextView dateView;
    @FindView(R.id.Yn)
    public TextView deleteView;
    @FindView(R.id.co)
    public TextView failView;

    @FindView(R.id.fo)
    public TextView integralView;

    @FindView(R.id.ao)
    public TextView praiseView;
    @FindView(R.id.Zn)
    public TextView newCountView;
    @FindView(R.id.Wn)
    public TextView nameView;
    @FindView(R.id.do__2)
    public ImageView avatarView;


    /**
     * Read only during bind, so it must be set before binding for the change to show.
     */
    public boolean checked;
    public boolean editable;

    public Callback listener;

    public UserVideoItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void updateUploadState(UserVideoItemBean bean, int position) {
        failView.setVisibility(bean.isUploadFail() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(final UserVideoItemBean bean, final int position) {
        super.bind(bean, position);
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(bean.getBgPictureUrl())
                .into(cover)
                .start();
        // nameView receives the video title, and titleView below receives the poster's name.
        nameView.setText(bean.getTitle());

        bean.praiseCount = bean.clicks;
        praiseView.setText(String.valueOf(bean.praiseCount));
        ImageLoader.loadAvatar(avatarView, bean.getUserPicture());
        titleView.setText(bean.getUserName());
        dateView.setText(DateFormatter.getInstance().format(bean.getCreateTime()));
        // The points text is formatted from a string resource and hidden when integral is zero or
        // negative.
        integralView.setText(getResources().getString(R.string.Ij, String.valueOf(bean.integral)));
        integralView.setVisibility(bean.integral > 0 ? View.VISIBLE : View.GONE);
        // When checked, shows the game name and new count in a formatted string. When not checked,
        // the view's visibility is left unchanged.
        if (checked) {
            newCountView.setVisibility(View.VISIBLE);
            newCountView.setText(getResources().getString(R.string.uk, bean.gameName, bean.newCount));
        }
        // Delete shows if the holder is editable or the bean itself asks to show it.
        deleteView.setVisibility(editable || bean.isShowDel() ? View.VISIBLE : View.GONE);
        failView.setVisibility(bean.isUploadFail() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VideoUploadItemBean items ignore row clicks, so neither the statistic nor the
                // listener fires for them.
                if (!(item instanceof VideoUploadItemBean)) {
                    ClickStatReporter.report(imageUrl, title);
                    clickListener.onItemClick(itemView, position, item);
                }
            }
        });
    }

    /**
     * The same callback serves two roles. It handles edit, delete and share, and through
     * setItemClickListener it is also the base holder's row-click listener.
     */
    public UserVideoItemHolder setListener(Callback listener) {
        this.listener = listener;
        setItemClickListener(listener);
        return this;
    }

    @ViewClick(2131297591)
    public void onEditClick() {
        if (listener != null) {
            listener.onEdit();
        }
        VideoCategoryInfoBean infoBean = new VideoCategoryInfoBean();
        infoBean.id = item.videoCatagoryId;
        infoBean.gameName = item.gameName;
        infoBean.gameIcon = item.gameIcon;
        infoBean.gameId = item.gameId;
        VideoNavigator.open(getContext(), infoBean);
    }

    @ViewClick(2131297590)
    public void onDeleteClick() {
        if (listener != null) {
            listener.onDelete(item);
        }
    }

    @ViewClick(2131297594)
    public void onShareClick() {
        if (listener != null) {
            listener.onShare(item);
        }
    }

    public UserVideoItemHolder setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public UserVideoItemHolder setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    /**
     * Adds the three action hooks on top of the row-click contract, so one object can serve as
     * both listeners.
     */
    public interface Callback extends ItemClickListener<UserVideoItemBean> {
        void onEdit();

        void onShare(UserVideoItemBean bean);

        void onDelete(UserVideoItemBean item);
    }
}
