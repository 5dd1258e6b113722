/*
 * Shows an editor-recommendation detail page as a single list of mixed rows, where each BaseBean
 * in dataList picks its row kind through getViewType(). getItemViewType forwards that number,
 * onCreateHolder turns it into a holder, and getLayoutId turns the same number into the layout
 * that holder binds to. The two switches must therefore stay in step case by case. The callback
 * fields are read only when a holder is created, so the setters must be called before the list
 * first builds its rows.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.comment.GameArticleCommentItemHolder2;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailArticleCommentHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailArticleHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailAssistHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentContentHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentImageHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentNoneHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentTitleHolder2;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailContentHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailDescHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailGameHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailGiftHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailInfoHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailLinkHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailQQGroupHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailRoundImageHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailShareHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailStoreHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailTitleHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailTopImageHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailVideoHolder;
import cn.jaldenex.adapter.holder.gift.WelfareListItemHolder;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

import common.ui.listener.comment.OnDeleteListener;
import common.ui.listener.editor.OnStoreItemListener;
import common.ui.listener.editor.OnTitleListener;
import common.ui.listener.editor.OnVideoClickListener;

import base.util.listener.ItemClickListener;

/**
 * 编辑推荐详情页
 */
public class GameEditRecommendDetailAdapter extends BaseViewAdapter<BaseBean> {

    // 标题栏
    public OnTitleListener titleListener;
    // 视频
    public OnVideoClickListener videoListener;
    // 评论
    public ItemClickListener<CommentItemBean> commentListener;
    // 分享
    public EditorDetailShareHolder.ShareListener shareListener;
    // 礼包
    public WelfareListItemHolder.ClickListener giftListener;
    // 商店
    public OnStoreItemListener storeListener;

    /**
     * Each case wires one holder to the callback it needs. Holders built before a setter runs keep
     * the old, possibly null, listener. Types 9, 10 and 20, and any other value without a case,
     * fall to the default EmptyHolder. For example, a bean reporting 13 gets an
     * EditorDetailCommentContentHolder here and layout Z2 from getLayoutId.
     */
    @Override
    public BaseHolder onCreateHolder(View view, int viewType) {
        switch (viewType) {
            case 0: return new EditorDetailTopImageHolder(view,this);
            case 1: return new EditorDetailTitleHolder(view,this);
            case 2: return new EditorDetailInfoHolder(view,this);
            case 3: return new EditorDetailDescHolder(view,this);
            case 4: return new EditorDetailRoundImageHolder(view,this);
            case 5: return new EditorDetailContentHolder(view,this);
            case 6: return new EditorDetailGameHolder(view,this);
            case 7: return new EditorDetailVideoHolder(view,this).setListener(videoListener);
            case 8: return new EditorDetailShareHolder(view,this).setListener(shareListener);
            case 11: return new EditorDetailQQGroupHolder(view,this);
            case 12: return new EditorDetailGiftHolder(view,this).setItemListener(giftListener);
            case 13: return new EditorDetailCommentContentHolder(view,this).setCommentListener(commentListener);
            case 14: return new EditorDetailCommentImageHolder(view,this).setCommentListener(commentListener);
            case 15: return new EditorDetailStoreHolder(view,this).setListener(storeListener);
            case 16: return new EditorDetailLinkHolder(view,this);
            // The fragment is not declared in this class, so it comes from the base adapter. It is
            // handed over at creation, which means it must already be set when this row type is
            // first built.
            case 17: return new EditorDetailArticleCommentHolder(view,this).setFragment(fragment);
            case 18: return new EditorDetailArticleHolder(view,this);
            case 19: return new EditorDetailAssistHolder(view,this);
            case 21: return new EditorDetailCommentTitleHolder2(view,this).setOrderListener(titleListener);
            // A delete request from a comment row is routed back into this adapter's deleteComment
            // with the row's position, so the removal happens against this adapter's own list.
            case 22: return new GameArticleCommentItemHolder2(view,this).setDeleteListener(new OnDeleteListener() {
                @Override
                public void delete(int position) {
                    deleteComment(position);
                }
            });
            case 23: return new EditorDetailCommentNoneHolder(view,this);
            // Types 24, 25 and unknown values all use EmptyHolder, but getLayoutId gives each a
            // different layout (ga, Ea and Ca). The empty rows can therefore differ in look while
            // sharing the same holder.
            case 24: return new EmptyHolder(view,this);
            case 25: return new EmptyHolder(view,this);
            default: return new EmptyHolder(view,this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is taken straight from the bean, so whoever fills dataList decides which
        // holder and layout each row gets. A position outside the list throws from dataList.get.
        BaseBean baseBean = dataList.get(position);
        return baseBean.getViewType();
    }

    /**
     * Each setter only stores the callback and returns this, so several can be chained in one
     * expression after construction.
     */
    public GameEditRecommendDetailAdapter setTitleListener(OnTitleListener listener) {
        titleListener = listener;
        return this;
    }

    public GameEditRecommendDetailAdapter setVideoListener(OnVideoClickListener listener) {
        videoListener = listener;
        return this;
    }

    public GameEditRecommendDetailAdapter setCommentListener(
            ItemClickListener<CommentItemBean> listener) {
        commentListener = listener;
        return this;
    }

    public GameEditRecommendDetailAdapter setShareListener(
            EditorDetailShareHolder.ShareListener listener) {
        shareListener = listener;
        return this;
    }

    public GameEditRecommendDetailAdapter setGiftListener(WelfareListItemHolder.ClickListener listener) {
        giftListener = listener;
        return this;
    }

    public GameEditRecommendDetailAdapter setStoreListener(OnStoreItemListener listener) {
        storeListener = listener;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Several types share one layout while keeping distinct holders: 4 and 7 both use Y2, 13
        // and 14 both use Z2, and 16 and 18 both use j3. Changing one of these layouts affects
        // both row kinds.
        switch (viewType) {
            case 0: return R.layout.n3;
            case 1: return R.layout.m3;
            case 2: return R.layout.i3;
            case 3: return R.layout.f3;
            case 4: return R.layout.Y2;
            case 5: return R.layout.d3;
            case 6: return R.layout.g3;
            case 7: return R.layout.Y2;
            case 8: return R.layout.k3;
            case 11: return R.layout.e3;
            case 12: return R.layout.h3;
            case 13: // 文本
            case 14: return R.layout.Z2;// 图片
            case 15: return R.layout.l3; // 商店
            case 16:
            case 18: return R.layout.j3;
            case 17: return R.layout.U2;
            case 19: return R.layout.X2;
            case 21: return R.layout.W1;
            case 22: return R.layout.ea;
            case 23: return R.layout.na;
            case 24: return R.layout.ga;
            case 25: return R.layout.Ea;
            default: return R.layout.Ca;
        }
    }


}
