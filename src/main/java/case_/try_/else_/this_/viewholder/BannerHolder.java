/*
 * Shows one user-video item as a banner with a cover image, a rounded game icon, the game name and
 * a like count. The constructor picks a default aspect ratio for the cover from the style
 * argument. bind replaces that ratio with the item's own size when the bean has one. It then
 * starts both image loads and sets a row click handler that reports a stat event and passes the
 * item to the adapter's listener.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

import com.garnorio.views.icon.RatioImageView;

import app.ui.base.BaseViewHolder2;
import app.core.presenter.base.BaseDataPresenter;
import app.image.ImageLoader;

import ken.android.view.FindView;

public class BannerHolder extends BaseViewHolder2<UserVideoItemBean> {

    @FindView(R.id.Ul)
    public RatioImageView bannerImage;
    @FindView(R.id.Vl)
    public ImageView gameIcon;
    @FindView(R.id.Wl)
    public TextView gameNameView;
    @FindView(R.id.Xl)
    public TextView likeCountView;

    public BannerHolder(View itemView, RecyclerView.Adapter adapter, int style) {
        super(itemView, adapter);
        // Style 1 gives a wide 161:91 cover, and any other style value gives a tall 161:287 one.
        if (1 == style) {
            bannerImage.setRatio(161, 91);
        } else {
            bannerImage.setRatio(161, 287);
        }
    }

    @Override
    public void bind(UserVideoItemBean bean, final int position) {
        super.bind(bean, position);
        // Both sizes must be positive. A 1280x720 bean sets a 1280:720 ratio, while a width or
        // height of 0 keeps whatever ratio the cover already has.
        if (bean.getWidth() > 0 && bean.getHeight() > 0) {
            bannerImage.setRatio(bean.getWidth(), bean.getHeight());
        }
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.bgPictureUrl)
                .into(bannerImage)
                .start();

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.gameIcon)
                .into(gameIcon)
                .roundedDefault()
                .start();

        gameNameView.setText(bean.gameName);

        // praiseCount is overwritten with clicks, so the shown number and the bean's praiseCount
        // agree.
        bean.praiseCount = bean.clicks;
        likeCountView.setText(String.valueOf(bean.praiseCount));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is called without a null check, so one must be set before a banner can
                // be clicked.
                BaseDataPresenter.reportEvent(titleText, actionText);
                // 通知点击
                listener.onEvent(itemView, position, item);
            }
        });
    }
}
