/*
 * Renders one rich-text paragraph of an article. The styled text is built once and cached in
 * contentBean.mSequence, so later binds of the same bean only set the text. There are three cases.
 * When the paragraph carries an embedded object, that object is parsed into an AdItemBean and
 * attached to a link span. When it has no link, a plain styled span is built. Otherwise a link
 * span is built. In all cases, a positive fontSize is halved and any other value falls back to 14
 * before the dp conversion. A fontSize of 28 gives 14, and so does a fontSize of 0.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.widget.text.LinkTouchMovementMethod;
import base.widget.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.GamePublisherBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.game.recommend.AppTopicItemContentBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.common.data.json.JsonUtils;
import app.common.span.ActionSheetBuilder;
import app.common.span.link.LinkSpanBuilder;

public class EditorDetailContentHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.gf)
    public TextView contentView;

    public EditorDetailContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        AppTopicItemContentBean contentBean = data.t.appTopicItem.getContent();

        // An empty cached sequence, whether null or "", means nothing has been built yet. Once it
        // is set, this whole block is skipped.
        if(TextUtils.isEmpty(contentBean.mSequence)) {
            if (!TextUtils.isEmpty(contentBean.objectInValue)) {
                AdItemBean adItemBean = contentBean.adItemBean;
                // The AdItemBean is also cached on the bean, so the JSON in objectInValue is
                // parsed at most once.
                if(adItemBean == null) {
                    adItemBean = new AdItemBean();
                    contentBean.adItemBean = adItemBean;
                    // objectInType chooses how objectInValue is read. Each recognised type fills a
                    // different combination of objectId, id, title and objectValue.
                    adItemBean.objectType = contentBean.objectInType;
                    if ("app".equals(contentBean.objectInType)) {
                        GameInfoAndTagBean infoBean = JsonUtils.getGson().fromJson(
                                contentBean.objectInValue,
                                GameInfoAndTagBean.class);
                        // The game id is read through a cast of infoBean.game to PraiseBean.
                        adItemBean.objectId = ((PraiseBean) infoBean.game).id;
                    } else if ("tag".equals(contentBean.objectInType)) {
                        GameTagInfo gti = JsonUtils.getGson().fromJson(
                                contentBean.objectInValue,
                                GameTagInfo.class);
                        adItemBean.objectId = gti.id;
                        adItemBean.title = gti.name;
                    } else if ("category".equals(contentBean.objectInType)) {
                        GameCategoryBean gcb = JsonUtils.getGson().fromJson(
                                contentBean.objectInValue,
                                GameCategoryBean.class);
                        // For categories the parsed id goes into id, not objectId as in the tag
                        // and publisher branches.
                        adItemBean.id = gcb.id;
                        adItemBean.title = gcb.name;
                    } else if ("special_tag".equals(contentBean.objectInType)) {
                        GameTagInfo gti = JsonUtils.getGson().fromJson(
                                contentBean.objectInValue,
                                GameTagInfo.class);
                        adItemBean.objectId = gti.id;
                        adItemBean.title = gti.name;
                    } else if ("publisher".equals(contentBean.objectInType)) {
                        GamePublisherBean gpb = JsonUtils.getGson().fromJson(
                                contentBean.objectInValue,
                                GamePublisherBean.class);
                        adItemBean.objectId = gpb.id;
                        adItemBean.title = gpb.name;
                    } else if ("inner_link".equals(contentBean.objectInType)) {
                        // Link types keep the raw value as objectValue, and their title is set to
                        // an empty string.
                        adItemBean.objectValue = contentBean.objectInValue;
                        adItemBean.title = "";
                    } else if ("outer_link".equals(contentBean.objectInType)) {
                        adItemBean.objectValue = contentBean.objectInValue;
                        adItemBean.title = "";
                    } else if ("selected_topic".equals(contentBean.objectInType)) {
                        // For selected_topic the raw value is kept, but title is left unset.
                        adItemBean.objectValue = contentBean.objectInValue;
                    } else {
                        // An unrecognised type marks the item as having no value, so the builder
                        // below receives null instead of the item.
                        adItemBean.hasValue = 0;
                    }
                }
                contentBean.mSequence = new LinkSpanBuilder.Builder()
                        .text(contentBean.text)
                        .link(contentBean.link)
                        .size(DisplayUtil.getInstance().dp(contentBean.fontSize > 0
                                ? (contentBean.fontSize / 2)
                                : 14))
                        .bold(contentBean.isBold())
                        .color(contentBean.getColorInt())
                        .adItem(adItemBean.hasValue == 1 ? adItemBean : null)
                        .build();
            } else if (TextUtils.isEmpty(contentBean.link)) {
                // No embedded object and no link, so only text, size, weight and color are
                // applied.
                contentBean.mSequence = new ActionSheetBuilder.Builder()
                        .text(contentBean.text)
                        .size(DisplayUtil.getInstance().dp(contentBean.fontSize > 0
                                ? (contentBean.fontSize / 2)
                                : 14))
                        .bold(contentBean.isBold())
                        .color(contentBean.getColorInt())
                        .build();
            } else {
                contentBean.mSequence = new LinkSpanBuilder.Builder()
                        .text(contentBean.text)
                        .link(contentBean.link)
                        .size(DisplayUtil.getInstance().dp(contentBean.fontSize > 0
                                ? (contentBean.fontSize / 2)
                                : 14))
                        .bold(contentBean.isBold())
                        .color(contentBean.getColorInt())
                        .build();
            }
        }
        // setText runs on every bind, including when the cached sequence is reused. A movement
        // method is what lets clickable spans in a TextView respond to touches.
        contentView.setText(contentBean.mSequence);
        contentView.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

}
