/*
 * Builds and caches styled text for one topic paragraph. While the content bean has no mSequence,
 * bind picks one of three span builders. It uses a link span with an attached ad item when
 * objectInValue is set, a colour-and-size span when there is neither an object value nor a link,
 * and a plain link span otherwise. The result is stored back in mSequence, so later binds of the
 * same bean skip the build. The text view then gets a movement method so the spans can take taps.
 */
package app.ui.game.editor.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.span.ColorSizeSpan;
import app.span.link.StyledLinkSpan;
import app.view.ripple.JsonUtils;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.GamePublisherBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.game.recommend.AppTopicItemContentBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;

import ken.android.view.FindView;

public class TopicTextHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.Kg)
    public TextView contentText;

    public TopicTextHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);

        // The cached text and the ad item live on this content bean, not on the holder, so they
        // survive holder recycling.
        AppTopicItemContentBean appTopicItemContentBean = data.t.appTopicItem.getContent();

        CharSequence content = null;
        // A non-empty mSequence means the build below has already run for this bean, so style
        // changes made to the bean after that are not picked up.
        if (TextUtils.isEmpty(appTopicItemContentBean.mSequence)) {
            if (!TextUtils.isEmpty(appTopicItemContentBean.objectInValue)) {
                AdItemBean adItemBean = appTopicItemContentBean.adItemBean;
                // The AdItemBean is cached on the content bean as well, so objectInValue is parsed
                // only while adItemBean is still null.
                if (adItemBean == null) {
                    adItemBean = new AdItemBean();
                    appTopicItemContentBean.adItemBean = adItemBean;

                    // objectInType chooses how objectInValue is parsed. For app, the JSON is read
                    // as GameInfoAndTagBean and only the game id is kept. For tag, special_tag and
                    // publisher, the id and name are kept. For category, the id goes into id
                    // rather than objectId.
                    adItemBean.objectType = appTopicItemContentBean.objectInType;
                    if ("app".equals(adItemBean.objectType)) {
                        String json = appTopicItemContentBean.objectInValue;
                        GameInfoAndTagBean gameInfoAndTagBean = JsonUtils.getParser().fromJson(json, GameInfoAndTagBean.class);
                        adItemBean.objectId = gameInfoAndTagBean.game.id;
                    } else if ("tag".equals(appTopicItemContentBean.objectInType)) {
                        String json = appTopicItemContentBean.objectInValue;
                        GameTagInfo gameTagInfo = JsonUtils.getParser().fromJson(json, GameTagInfo.class);
                        adItemBean.objectId = gameTagInfo.id;
                        adItemBean.title = gameTagInfo.name;
                    } else if ("category".equals(appTopicItemContentBean.objectInType)) {
                        String json = appTopicItemContentBean.objectInValue;
                        GameCategoryBean gameCategoryBean = JsonUtils.getParser().fromJson(json, GameCategoryBean.class);
                        adItemBean.id = gameCategoryBean.id;
                        adItemBean.title = gameCategoryBean.name;
                    } else if ("special_tag".equals(appTopicItemContentBean.objectInType)) {
                        String json = appTopicItemContentBean.objectInValue;
                        GameTagInfo gameTagInfo = JsonUtils.getParser().fromJson(json, GameTagInfo.class);
                        adItemBean.objectId = gameTagInfo.id;
                        adItemBean.title = gameTagInfo.name;
                    } else if ("publisher".equals(appTopicItemContentBean.objectInType)) {
                        String json = appTopicItemContentBean.objectInValue;
                        GamePublisherBean gamePublisherBean = JsonUtils.getParser().fromJson(json, GamePublisherBean.class);
                        adItemBean.objectId = gamePublisherBean.id;
                        adItemBean.title = gamePublisherBean.name;
                    } else if ("inner_link".equals(appTopicItemContentBean.objectInType)) {
                        // The link types keep objectInValue as a raw string rather than JSON and
                        // set an empty title. selected_topic keeps the value but leaves title as
                        // it was.
                        adItemBean.objectValue = appTopicItemContentBean.objectInValue;
                        adItemBean.title = "";
                    } else if ("outer_link".equals(appTopicItemContentBean.objectInType)) {
                        adItemBean.objectValue = appTopicItemContentBean.objectInValue;
                        adItemBean.title = "";
                    } else if ("selected_topic".equals(appTopicItemContentBean.objectInType)) {
                        adItemBean.objectValue = appTopicItemContentBean.objectInValue;
                    } else {
                        adItemBean.hasValue = 0;// 标记没值
                    }
                }

                // The ad item is passed only when hasValue equals 1, so an unknown objectInType
                // builds the link without it. fontSize holds twice the dp size: 32 gives 16 dp
                // before dpToPx, and zero or less falls back to 14.
                content = new StyledLinkSpan.StyledLinkBuilder()
                        .setText(appTopicItemContentBean.text)
                        .setUrl(appTopicItemContentBean.link)
                        .setTextSize(DisplayHelper.getInstance().dpToPx(appTopicItemContentBean.fontSize > 0 ? appTopicItemContentBean.fontSize / 2 : 14)) // 文字默认大小为14dp
                        .setBold(appTopicItemContentBean.isBold())
                        .setColor(appTopicItemContentBean.getColorInt())
                        .setAdItem(adItemBean.hasValue == 1 ? adItemBean : null)
                        .build();
            } else if (TextUtils.isEmpty(appTopicItemContentBean.link)) {
                // With no object value and no link, only colour, size and bold are applied, and
                // text is used as the ColorSizeSpan template.
                content = new ColorSizeSpan.Builder()
                        .setTemplate(appTopicItemContentBean.text)
                        .setTextSize(DisplayHelper.getInstance().dpToPx(appTopicItemContentBean.fontSize > 0 ? appTopicItemContentBean.fontSize / 2 : 14))
                        .setBold(appTopicItemContentBean.isBold())
                        .setColor(appTopicItemContentBean.getColorInt())
                        .build();
            } else {
                // A link without an object value gets the same size, bold and colour as the ad
                // link, but no ad item.
                content = new StyledLinkSpan.StyledLinkBuilder()
                        .setText(appTopicItemContentBean.text)
                        .setUrl(appTopicItemContentBean.link)
                        .setTextSize(DisplayHelper.getInstance().dpToPx(appTopicItemContentBean.fontSize > 0 ? appTopicItemContentBean.fontSize / 2 : 14))
                        .setBold(appTopicItemContentBean.isBold())
                        .setColor(appTopicItemContentBean.getColorInt())
                        .build();
            }
            // Caching inside the empty check keeps a built paragraph's spans across rebinds of the
            // same bean.
            appTopicItemContentBean.mSequence = content;
        }
        contentText.setText(appTopicItemContentBean.mSequence);
        // Sets the shared SpanLinkMovement instance on every bind so that taps on the link spans
        // are handled by it.
        contentText.setMovementMethod(SpanLinkMovement.getInstance());
    }

}
