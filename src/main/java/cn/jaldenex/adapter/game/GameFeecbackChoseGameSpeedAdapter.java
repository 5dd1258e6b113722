/*
 * Shows a one-type list of games, each row with an icon and a name, for picking an entry. The
 * adapter stores a SpeedClickListener and hands it to each holder it creates. Tapping a row
 * reports that row's GameSpeedItemBean to the listener.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;

import app.image.ImageLoader;

public class GameFeecbackChoseGameSpeedAdapter extends BaseViewAdapter<GameSpeedItemBean>{

    /**
     * The listener is copied into each holder when the holder is created. Calling setListener
     * after rows exist does not reach those earlier holders.
     */
    public SpeedClickListener speedClickListener;

    @Override
    public BaseHolder<GameSpeedItemBean> onCreateHolder(View view, int viewType) {
        return new GameSpeedHolder(view, this, speedClickListener);
    }

    public GameFeecbackChoseGameSpeedAdapter setListener(SpeedClickListener clickListener) {
        this.speedClickListener =  clickListener;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.w6;
    }


    public static class GameSpeedHolder extends BaseHolder<GameSpeedItemBean> {

        @FindView(R.id.Wq)
        public ImageView icon;

        @FindView(R.id.Xq)
        public TextView nameText;

        public SpeedClickListener listener;

        /**
         * The listener is kept per holder, so clicks never read the adapter's field after
         * creation.
         */
        public GameSpeedHolder(View itemView, RecyclerView.Adapter adapter, SpeedClickListener listener) {
            super(itemView, adapter);
            this.listener = listener;
        }

        @Override
        public void bind(GameSpeedItemBean gameSpeedItemBean, int position) {
            super.bind(gameSpeedItemBean, position);
            ImageLoader.ImageRequestBuilder2 builder = new ImageLoader.ImageRequestBuilder2();
            // The icon load is started on every bind, so a recycled row is asked to load the new
            // bean's icon.
            builder.context(getContext()).load(gameSpeedItemBean.getGameIcon()).into(icon).start();
            String gameName = gameSpeedItemBean.getGameName();
            nameText.setText(gameName);
            // The click handler is replaced on every bind. A recycled row therefore reports the
            // bean it currently shows, not the one it showed first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing instead of failing.
                    if (listener != null) {
                        listener.onSpeedSelected(gameSpeedItemBean);
                    }
                }
            });
        }
    }

    public interface SpeedClickListener {
        void onSpeedSelected(GameSpeedItemBean gameSpeedItemBean);
    }
}
