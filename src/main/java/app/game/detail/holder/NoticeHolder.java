/*
 * Displays the game's notice row. The notice view is found through the FindView annotation, and
 * each bind passes the item's notice bean straight to it for rendering.
 */
package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.game.detail.GameDetailNoticeView;

import ken.android.view.FindView;

public class NoticeHolder extends GameDetailItemHolder {

    @FindView(R.id.Ff)
    public GameDetailNoticeView noticeView;

    public NoticeHolder(View itemView, RecyclerView.Adapter adapter){
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        noticeView.setNotice(item.noticeBean);
    }
}
