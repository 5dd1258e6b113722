package app.video.adapter;

import android.content.Context;
import android.view.View;

import case_.try_.else_.this_.viewholder.UserVideoHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

public class FlagVideoAdapter extends ListPageAdapter<UserVideoItemBean> {
    public boolean showDelete;
    public boolean showCheck;

    public UserVideoHolder.UserVideoActionListener actionListener;

    public FlagVideoAdapter setActionListener(UserVideoHolder.UserVideoActionListener actionListener) {
        this.actionListener = actionListener;
        // The same listener is also registered as the adapter's generic click listener.
        this.setHeader(actionListener);
        return this;
    }

    public FlagVideoAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public FlagVideoAdapter setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.N6;
    }

    @Override
    public BaseViewHolder2<UserVideoItemBean> getHolderForType(View itemView, int viewType) {
        // The flags and listener are read only when a holder is created, so set them before rows
        // are laid out. showCheck makes each row editable, with its delete view; showDelete, which
        // the attention feed sets, shows each video's game line.
        return new UserVideoHolder(itemView, this).setListener(actionListener).setEditable(showCheck).setShowGameInfo(showDelete);
    }

}
