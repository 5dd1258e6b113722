/*
 * Shows one editor user as a circle-cropped avatar, a nickname and a sequence text. Tapping the Og
 * view opens that user's detail page.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.recommend.EditorUserInfo;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class EditorUserHolder extends BaseViewHolder2<EditorItemTypeBean<EditorUserInfo>> {

    @FindView(R.id.Pg)
    public ImageView avatarView;
    @FindView(R.id.Ng)
    public TextView nicknameView;
    @FindView(R.id.Mg)
    public TextView sequenceView;

    public EditorUserHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @ViewClick(R.id.Og)
    public void onUserClick(){
        // Takes the user id from the base holder's item field and passes it with a title string
        // resource.
        IntentNavigator.openCodeDetail(getContext(), getStringById(R.string.zf), item.t.userInfo.id);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorUserInfo> data, int position) {
        super.bind(data, position);
        EditorUserInfo info = data.t;
        ImageLoader.loadCircle(avatarView, info.userInfo.headIcon);
        nicknameView.setText(info.userInfo.nickName);
        sequenceView.setText(info.mSequence);
    }
}
