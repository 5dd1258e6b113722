/*
 * Shows an article's comment list inside a list row by hosting a comment fragment in the row's
 * frame container. The constructor creates one fragment per holder and gives the container a view
 * id taken from that fragment's hashCode, so the fragment transaction can find this row's
 * container by id. bind only records the article id. showCommentFragment then configures the
 * fragment with that id and places it in the container. bind must therefore run before
 * showCommentFragment, or the fragment is given a null topic id.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.recommend.GameArticleCommentFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailArticleCommentHolder extends BaseHolder<EditorItemTypeBean<String>> {

    @FindView(R.id.jb)
    public FrameLayout fragmentContainer;

    public String articleId;
    public GameArticleCommentFragment commentFragment;

    public EditorDetailArticleCommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Created once per holder rather than per bind, so a recycled row keeps the same fragment
        // and the isAdded check can skip it later.
        commentFragment = new GameArticleCommentFragment();
        // The container's id is what ft.replace targets below, so it must be set before any
        // transaction runs.
        fragmentContainer.setId(commentFragment.hashCode());
    }

    @Override
    public void showCommentFragment(View view) {
        // An already attached fragment is left alone, so a second call neither reconfigures it nor
        // commits another transaction.
        if(!commentFragment.isAdded()) {
            FragmentManager fm = fragmentManager;
            FragmentTransaction ft = fm.beginTransaction();

            commentFragment.setHasTitle(false);
            commentFragment.setTopicId(articleId);
            commentFragment.lazyLoad();

            ft.replace(
                    fragmentContainer.getId(),
                    commentFragment);

            // Committed through the helper that allows state loss, so the transaction is not
            // refused after the host's state has been saved.
            BaseFragment.commitTransactionAllowingStateLoss(ft);
        }
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        articleId = data.t;
    }

}
