/*
 * Shows one user video in a list row: cover, title, like count, avatar, user name, date, points,
 * and optionally game info, a delete button and a retry button. The owner sets up the holder
 * through the chained setters before binding, because bind reads showGameInfo and editable and the
 * click methods read actionListener. Taps on the delete, retry and game views go to the matching
 * UserVideoActionListener callbacks. A tap on the row itself reports a stat event and goes to the
 * listener held by the base class.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;

import app.ui.base.BaseViewHolder2;
import app.core.presenter.base.BaseDataPresenter;
import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import app.navigation.VideoNavigator;
import app.ui.callback2.ViewCallback;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 描述 用户视频
 */
public class UserVideoHolder extends BaseViewHolder2<UserVideoItemBean> {

    /**
     * Adds delete, retry and game-tap callbacks to the row-tap callback, so setListener can
     * register one object for both roles.
     */
    public interface UserVideoActionListener extends ViewCallback<UserVideoItemBean> {
        void onGameClick();

        void onRetry(UserVideoItemBean userVideoItemBean);

        void onDelete(UserVideoItemBean userVideoItemBean);
    }

    @FindView(R.id.Cp)
    public TextView titleView;
    @FindView(R.id.Dp)
    public ImageView bgPicture;
    @FindView(R.id.Gp)
    public TextView praiseView;
    @FindView(R.id.Hp)
    public TextView createTime;
    @FindView(R.id.Jp)
    public ImageView userPicture;
    @FindView(R.id.Kp)
    public TextView userName;
    @FindView(R.id.Ep)
    public TextView deleteView;
    @FindView(R.id.Ip)
    public TextView retryView;
    @FindView(R.id.Lp)
    public TextView integralView;
    @FindView(R.id.Fp)
    public TextView gameView;

    /**
     * This field is null until setListener runs, and the row tap uses the base listener that the
     * same call sets.
     */
    public UserVideoActionListener actionListener;

    // 是否显示游戏信息
    public boolean showGameInfo;

    // 是否可编辑
    public boolean editable;

    public UserVideoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.Ep)
    public void onDeleteClick() {
        // Every action checks actionListener for null, so a holder with no listener still binds and
        // ignores these clicks.
        if (actionListener != null) {
            actionListener.onDelete(item);
        }
    }

    @ViewClick(R.id.Ip)
    public void onRetryClick() {
        if (actionListener != null) {
            actionListener.onRetry(item);
        }
    }

    @ViewClick(R.id.Fp)
    public void onGameClick() {
        // The listener is told first. Navigation below runs even when actionListener is null, and it
        // reads item, so a bind must have happened before this click.
        if (actionListener != null) {
            actionListener.onGameClick();
        }
        // The item's category id, game name, icon and game id are copied into a new category bean,
        // and that bean is all the navigator receives.
        VideoCategoryInfoBean videoCategoryInfoBean = new VideoCategoryInfoBean();
        videoCategoryInfoBean.id = item.videoCatagoryId;
        videoCategoryInfoBean.gameName = item.gameName;
        videoCategoryInfoBean.gameIcon = item.gameIcon;
        videoCategoryInfoBean.gameId = item.gameId;
        VideoNavigator.openCategoryVideo(getContext(), videoCategoryInfoBean);
    }

    @Override
    public void bind(UserVideoItemBean bean, final int position) {
        super.bind(bean, position);
        // 封面
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.getBgPictureUrl())
                .into(bgPicture)
                .start();
        // 标题
        titleView.setText(bean.getTitle());
        // 获赞次数
        bean.praiseCount = bean.clicks;
        // praiseCount is replaced by clicks before display, so the bean and the shown count agree.
        praiseView.setText(String.valueOf(bean.praiseCount));
        // 用户头像
        ImageLoader.loadCircle(userPicture, bean.getUserPicture());
        // 用户名
        userName.setText(bean.getUserName());
        // 创建时间
        createTime.setText(DateFormatter.getInstance().formatDateDash(bean.getCreateTime()));
        // 积分
        integralView.setText(getResources().getString(R.string.Wn, String.valueOf(bean.integral)));
        // The points text is always set, but it is shown only for a positive value, so 0 or less
        // hides it.
        integralView.setVisibility(bean.integral > 0 ? View.VISIBLE : View.GONE);
        // 显示游戏
        if (showGameInfo) {
            // Only the true case touches the game view, so with showGameInfo false it keeps
            // whatever visibility and text it already has.
            gameView.setVisibility(View.VISIBLE);
            gameView.setText(getResources().getString(R.string.Io, bean.gameName, bean.newCount));
        }
        // 是否可删除
        deleteView.setVisibility(editable || bean.isShowDel() ? View.VISIBLE : View.GONE);
        // 是否上传失败
        retryView.setVisibility(bean.isUploadFail() ? View.VISIBLE : View.GONE);
        // 点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload items get no stat report and no click event. listener is called
                // without a null check, so setListener must run before a row is clicked.
                if (!(item instanceof VideoUploadItemBean)) {
                    BaseDataPresenter.reportEvent(titleText, actionText);
                    // 通知点击
                    listener.onEvent(itemView, position, item);
                }
            }
        });
    }

    @Override
    public void onBind(UserVideoItemBean bean, int pos) {
        // onBind refreshes only the retry button from isUploadFail and leaves every other view as
        // the last bind set it.
        retryView.setVisibility(bean.isUploadFail() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the listener here for delete, retry and game taps, and in the base class for row
     * taps. It returns this for chaining, for example holder.setListener(l).setEditable(true).
     */
    public UserVideoHolder setListener(UserVideoActionListener actionListener) {
        this.actionListener = actionListener;
        super.setListener(actionListener);
        return this;
    }

    /**
     * Takes effect at the next bind, where editable shows the delete button even when the bean's
     * isShowDel is false.
     */
    public UserVideoHolder setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    /**
     * Takes effect at the next bind, where true shows the game view with the game name and
     * newCount.
     */
    public UserVideoHolder setShowGameInfo(boolean showGameInfo) {
        this.showGameInfo = showGameInfo;
        return this;
    }
}
