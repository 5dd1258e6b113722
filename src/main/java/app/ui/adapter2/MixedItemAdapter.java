/*
 * Adapter for a paged list of mixed BaseBean items in which each bean picks its own view type, and
 * two parallel switches turn that number into a holder class and a layout resource. Several
 * holders also get a listener kept in a public field and set through chained setters that return
 * this. Because those listeners are handed over when a holder is created, the setters must run
 * before rows are built. Types 9, 10, 20 and any unlisted value fall through to a text holder with
 * a default layout.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.comment.CommentHeaderHolder;
import app.ui.game.editor.holder.AssistPlugHolder;
import app.ui.game.editor.holder.ButtonsHolder;
import app.ui.game.editor.holder.CommentHolder;
import app.ui.game.editor.holder.ContentTextHolder;
import app.ui.game.editor.holder.EditorBigImageHolder;
import app.ui.game.editor.holder.EditorBigImagePreviewHolder;
import app.ui.game.editor.holder.EditorLinkHolder;
import app.ui.game.editor.holder.EditorNoneHolder;
import app.ui.game.editor.holder.EditorOrderHolder;
import app.ui.game.editor.holder.EditorStringHolder;
import app.ui.game.editor.holder.EditorTopicHolder;
import app.ui.game.editor.holder.EditorUserHolder;
import app.ui.game.editor.holder.FragmentHolder;
import app.ui.game.editor.holder.GameCardHolder;
import app.ui.game.editor.holder.GameEditorCommentHolder;
import app.ui.game.editor.holder.GiftHolder;
import app.ui.game.editor.holder.GoodsHolder;
import app.ui.game.editor.holder.ImageHolder;
import app.ui.game.editor.holder.QqGroupHolder;
import app.ui.game.editor.holder.TopicTextHolder;
import app.holder.gift.GiftDetailHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;
import archive.DeleteListener;
import app.main.listener.editor.EditorItemListener;
import app.main.listener.editor.EditorModeListener;
import app.main.listener.editor.StoreGoodsListener;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class MixedItemAdapter extends ListPageAdapter<BaseBean> {

    /**
     * Order binder for type 21 EditorOrderHolder rows.
     */
    public EditorModeListener headerProvider;

    /**
     * Binder for type 7 EditorBigImageHolder rows.
     */
    public EditorItemListener sectionProvider;

    /**
     * Button listener for type 8 ButtonsHolder rows.
     */
    public ButtonsHolder.ButtonListener footerProvider;

    /**
     * Listener for type 15 GoodsHolder rows.
     */
    public StoreGoodsListener emptyProvider;

    /**
     * Shared by type 13 CommentHolder rows and type 14 GameEditorCommentHolder rows.
     */
    public ViewCallback<CommentItemBean> commentProvider;

    /**
     * Listener for type 12 GiftHolder rows.
     */
    public GiftDetailHolder.OnGiftActionListener exchangeProvider;

    @Override
    public BaseViewHolder2 getHolderForType(View view, int type) {
        switch (type) {
            case 0:
                return new ImageHolder(view, this);
            case 1:
                return new EditorStringHolder(view, this);
            case 2:
                return new EditorUserHolder(view, this);
            case 3:
                return new ContentTextHolder(view, this);
            case 4:
                return new EditorBigImagePreviewHolder(view, this);
            case 5:
                return new TopicTextHolder(view, this);
            case 6:
                return new GameCardHolder(view, this);
            case 7:
                return new EditorBigImageHolder(view, this)
                        .setBinder(sectionProvider);
            case 8:
                return new ButtonsHolder(view, this)
                        .setListener(footerProvider);
            case 11:
                return new QqGroupHolder(view, this);
            case 12:
                return new GiftHolder(view, this)
                        .setListener(exchangeProvider);
            case 13:
                return new CommentHolder(view, this)
                        .setListener(commentProvider);
            case 14:
                return new GameEditorCommentHolder(view, this)
                        .setListener(commentProvider);
            case 15:
                return new GoodsHolder(view, this)
                        .setListener(emptyProvider);
            case 16:
                return new EditorLinkHolder(view, this);
            case 17:
                // Uses the fragmentManager field inherited from the base adapter.
                return new FragmentHolder(view, this)
                        .attachFragmentManager(fragmentManager);
            case 18:
                return new EditorTopicHolder(view, this);
            case 19:
                return new AssistPlugHolder(view, this);
            case 21:
                return new EditorOrderHolder(view, this)
                        .setOrderBinder(headerProvider);
            case 22:
                return new CommentHeaderHolder(view, this)
                        .setListener(new DeleteListener() {
                            @Override
                            public void delete(int position) {
                                removeItem(position);
                            }
                        });
            case 23:
                return new EditorNoneHolder(view, this);
            case 24:
                return new TextViewHolder(view, this);
            // Types 24 and 25 share this holder class, but getLayoutId gives them different
            // layouts.
            case 25:
                return new TextViewHolder(view, this);
            // Unknown types, including 9, 10 and 20, still get a holder instead of failing.
            default:
                return new TextViewHolder(view, this);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the bean itself, so the item list decides which holder and layout
        // each row gets; position must be a valid index into items.
        return items.get(position).getViewType();
    }

    /**
     * Each setter stores its listener and returns this, so the setters can be chained before the
     * list is shown.
     */
    public MixedItemAdapter setHeaderProvider(EditorModeListener headerProvider) {
        this.headerProvider = headerProvider;
        return this;
    }

    public MixedItemAdapter setSectionProvider(EditorItemListener sectionProvider) {
        this.sectionProvider = sectionProvider;
        return this;
    }

    public MixedItemAdapter setCommentProvider(ViewCallback<CommentItemBean> commentProvider) {
        this.commentProvider = commentProvider;
        return this;
    }

    public MixedItemAdapter setFooterProvider(ButtonsHolder.ButtonListener footerProvider) {
        this.footerProvider = footerProvider;
        return this;
    }

    public MixedItemAdapter setExchangeProvider(GiftDetailHolder.OnGiftActionListener exchangeProvider) {
        this.exchangeProvider = exchangeProvider;
        return this;
    }

    public MixedItemAdapter setEmptyProvider(StoreGoodsListener emptyProvider) {
        this.emptyProvider = emptyProvider;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.f4;
            case 1:
                return R.layout.e4;
            case 2:
                return R.layout.a4;
            case 3:
                return R.layout.X3;
            case 4:
                return R.layout.Q3;
            case 5:
                return R.layout.V3;
            case 6:
                return R.layout.Y3;
            case 7:
                return R.layout.Q3;
            case 8:
                return R.layout.c4;
            case 11:
                return R.layout.W3;
            case 12:
                return R.layout.Z3;
            case 13:
            case 14:
                return R.layout.R3;
            case 15:
                return R.layout.d4;
            case 16:
                return R.layout.b4;
            case 17:
                return R.layout.M3;
            case 18:
                return R.layout.b4;
            case 19:
                return R.layout.P3;
            case 21:
                return R.layout.O2;
            case 22:
                // Same layout resource as the comment item list rows.
                return R.layout.B7;
            case 23:
                return R.layout.K7;
            case 24:
                return R.layout.D7;
            case 25:
                return R.layout.b8;
            default:
                // Default layout for types not listed, paired with the default text holder.
                return R.layout.Z7;
        }
    }
}
