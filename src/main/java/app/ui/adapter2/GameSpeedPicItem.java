/*
 * Adapter that shows speed-up games as icon-and-name tiles and reports taps through its own
 * OnGameClickListener. The listener set with setListener is handed to each nested
 * GameSpeedPicHolder when it is created, and the holder passes the tapped bean back on click.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.image.ImageLoader.ImageRequestBuilder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

import ken.android.view.FindView;

public class GameSpeedPicItem extends ListPageAdapter<GameSpeedItemBean> {

    public interface OnGameClickListener {
        void onGameClick(GameSpeedItemBean bean);
    }

    public OnGameClickListener listener;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.l7;
    }

    @Override
    public BaseViewHolder2<GameSpeedItemBean> getHolderForType(View view, int viewType) {
        // The listener is read here, so setListener must come before rows are created; holders
        // made earlier keep the one they were given.
        return new GameSpeedPicHolder(view, this, listener);
    }

    public GameSpeedPicItem setListener(OnGameClickListener listener) {
        this.listener = listener;
        return this;
    }

    public static class GameSpeedPicHolder extends BaseViewHolder2<GameSpeedItemBean> {

        @FindView(R.id.ms)
        public ImageView iconView;
        @FindView(R.id.ns)
        public TextView nameView;

        /**
         * Fixed at construction; a null listener makes taps do nothing.
         */
        public OnGameClickListener listener;

        public GameSpeedPicHolder(View itemView, RecyclerView.Adapter adapter, OnGameClickListener listener) {
            super(itemView, adapter);
            this.listener = listener;
        }

        /**
         * Static accessor for the listener a holder was built with.
         */
        public static OnGameClickListener getListener(GameSpeedPicHolder holder) {
            return holder.listener;
        }

        @Override
        public void bind(GameSpeedItemBean bean, int position) {
            super.bind(bean, position);
            new ImageRequestBuilder2()
                    .context(getContext())
                    .load(bean.getGameIcon())
                    .into(iconView)
                    .roundedDefault()
                    .start();

            String gameName = bean.getGameName();
            nameView.setText(gameName);

            // The click listener is replaced on every bind, so a recycled row reports the bean it
            // was last bound to, not the one it first showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGameClick(bean);
                    }
                }
            });
        }
    }
}
