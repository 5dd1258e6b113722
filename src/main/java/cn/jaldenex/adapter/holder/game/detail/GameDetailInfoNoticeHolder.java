/*
 * Binds a detail row's notice by passing the item's notice bean to the notice view, which does all
 * the rendering.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailNoticeBean;
import cn.jaldenex.widget.game.detail.GameDetailNoticeView;

import ken.android.view.FindView;

/**
 * 游戏详情系统通知数据项
 */
public class GameDetailInfoNoticeHolder extends GameDetailBaseItemHolder {

    /**
     * 通知栏
     */
    @FindView(R.id.be)
    public GameDetailNoticeView noticeView;

    public GameDetailInfoNoticeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // The notice comes from noticeBean, not gameDetailBean, and the base bind is not called
        // here.
        GameDetailNoticeBean noticeBean = bean.noticeBean;
        noticeView.bindNotice(noticeBean);
    }
}
