/*
 * Author header row. bind loads the avatar through ImageLoader, shows the nickname and sets a
 * prebuilt info sequence, all taken from EditorUserInfo.userInfo and its mSequence. A click on the
 * kf view opens that user's center.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.recommend.EditorUserInfo;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.helper.ImageLoader;
import app.common.helper.router.ActionRouter;

public class EditorDetailInfoHolder extends BaseHolder<EditorItemTypeBean<EditorUserInfo>> {

    @FindView(R.id.lf)
    public ImageView avatarView;
    @FindView(R.id.jf)
    public TextView nicknameView;
    @FindView(R.id.if__2)
    public TextView infoView;

    public EditorDetailInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.kf)
    public void onUserClick() {
        ActionRouter.openUserCenter(
                getContext(),
                getString(R.string.ib),
                data.t.userInfo.id);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorUserInfo> data, int position) {
        super.bind(data, position);
        EditorUserInfo userInfoBig = data.t;

        ImageLoader.load(avatarView,userInfoBig.userInfo.headIcon);
        nicknameView.setText(userInfoBig.userInfo.nickName);
        // mSequence is set as already built; nothing is formatted here.
        infoView.setText(userInfoBig.mSequence);
    }

}
