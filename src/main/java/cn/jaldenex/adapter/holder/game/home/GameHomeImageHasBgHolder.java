/*
 * Renders a plate with a background picture: a clickable title, the picture drawn as the row's
 * background, and an embedded fragment that lists the plate's games. The fragment's container is
 * an inner view rather than the row, and it is located by the fragment's hash code instead of the
 * row id. The image load delivers its drawable through a callback that sets the row background,
 * and a title click opens the plate's home screen.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.home.GameHomeHasBigBgFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.common.image.callback.BitmapLoadCallback;
import core.common.util.ImageLoader;
import core.common.util.helper.PlateRouter;

public class GameHomeImageHasBgHolder extends BaseHolder<GameHomeItemDataBean> {

    @FindView(cn.jaldenex.R.id.Mf)
    public TextView titleView;

    public GameHomeHasBigBgFragment fragment;

    public GameHomeImageHasBgHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        args.putBoolean("has_loading", false);
        fragment = new GameHomeHasBigBgFragment();
        fragment.setArguments(args);

        // The inner container takes the fragment's hash code as its id, and attachFragment passes
        // that same value to add; the row view keeps its own id.
        itemView.findViewById(cn.jaldenex.R.id.Lf).setId(fragment.hashCode());
    }

    @Override
    public void attachFragment(View itemView) {
        if (!fragment.isAdded()) {
            // Uses commitTransaction, not the commitTransactionNow that the sibling holders call.
            BaseFragment.commitTransaction(activity.beginTransaction().add(fragment.hashCode(), fragment));
        }
    }

    @Override
    public void bindData(GameHomeItemDataBean itemDataBean, int position) {
        super.bindData(itemDataBean, position);

        final HomeTitleBean bean = itemDataBean.bgPicPlugCardDto.customPlate;
        titleView.setText(bean.titleApp);

        String imageUrl = bean.bgPictureUrl;
        // The drawable is applied in a callback rather than with into(), because it becomes the
        // row background instead of an ImageView's content.
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(imageUrl)
                .listener(new BitmapLoadCallback() {
                    @Override
                    public void onLoadComplete(int resultCode, String imageUrl, Drawable drawable) {
                        GameHomeImageHasBgHolder.this.itemView.setBackgroundDrawable(drawable);
                    }
                }.setUrl(imageUrl))
                .centerCrop()
                .display();

        titleView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole HomeTitleBean is routed, so the target comes from the plate
                        // header rather than from any single game.
                        PlateRouter.openHomePlate(getContext(), bean);
                    }
                }
        );

        // The title text also serves as the fragment's click event name.
        fragment.setEventClickName(bean.titleApp);
        fragment.replaceItems(itemDataBean.bgPicPlugCardDto.getGameInfoAndTagBeanList());
    }
}
