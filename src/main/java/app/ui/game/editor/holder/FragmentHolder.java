/*
 * Hosts a GameArticleCommentFragment inside a list row. Each holder creates its own fragment and
 * gives the row's FrameLayout an id taken from that fragment. bind records the topic id string
 * from the row data. onAttached adds the fragment into that container the first time the row is
 * attached, using the text recorded by the latest bind, so bind must run before the first attach.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.game.editor.GameArticleCommentFragment;
import app.ui.page.FragmentHelper;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class FragmentHolder extends BaseViewHolder2<EditorItemTypeBean<String>> {

    @FindView(R.id.Mc)
    public FrameLayout container;
    public String text;
    public GameArticleCommentFragment fragment;

    public FragmentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        fragment = new GameArticleCommentFragment();
        // 容器 id 取自 fragment 的 hashCode，保证每个条目唯一
        container.setId(fragment.hashCode());
    }

    @Override
    public void onAttached(View v) {
        // The isAdded check keeps a re-attached row from replacing its fragment again, so the
        // topic id is applied only on the first attach.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment.setHasLoading(false);
            fragment.setTopicId(text);
            fragment.markVisibleAndLoad();
            // replace targets the container id set in the constructor, so the fragment lands in
            // this row's own FrameLayout.
            fragmentTransaction.replace(container.getId(), fragment);
            FragmentHelper.commitAllowingStateLossSafely(fragmentTransaction);
        }
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        this.text = data.t;
    }
}
