/*
 * Binds a helper-type item into a row with one title text, then passes the bean to the base
 * holder's bindExtra.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameSpeedListHelperHolder extends BaseHolder<GameHelperTypeItemBean> {

    @FindView(value = R.id.SP)
    public TextView titleText;

    public GameSpeedListHelperHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameHelperTypeItemBean gameHelperTypeItemBean, int position) {
        super.bindData(gameHelperTypeItemBean, position);
        titleText.setText(gameHelperTypeItemBean.title);
        bindExtra(gameHelperTypeItemBean);
    }
}
