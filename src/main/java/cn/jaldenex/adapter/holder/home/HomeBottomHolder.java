/*
 * Footer row of the home list whose click is forwarded to an ActionListener supplied through
 * setTarget.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import app.common.listener.face.ActionListener;

public class HomeBottomHolder extends BaseHolder<HomeItemBean> {

    /**
     * The target may be null, in which case clicks do nothing; it is read at click time, so it can
     * be set before or after a bind.
     */
    public ActionListener target;

    public HomeBottomHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.onAction();
                }
            }
        });
    }

    /**
     * Returns this holder so the call can be chained onto construction.
     */
    public HomeBottomHolder setTarget(ActionListener target) {
        this.target = target;
        return this;
    }
}
