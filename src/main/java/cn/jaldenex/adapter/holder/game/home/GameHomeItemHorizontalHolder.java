/*
 * Binds one game row on the game home page: icon, name, score, a download button, an optional rank
 * number, and a tap that opens the game detail. Display flags such as showRank, showDevRecommend,
 * nameCompact and backgroundRes are set through chained setters after construction. They are read
 * on every bind, so they apply to every item this holder later shows. bind passes the game info on
 * to bindGameInfo, which fills the views and sets the click. setRankText is public and static, so
 * it needs no holder instance.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

import ken.android.view.FindView;

import app.core.helper.ImageLoader;
import app.core.helper.router.ActionRouter;
import app.core.listener.action.ActionHandler;

public class GameHomeItemHorizontalHolder extends HomeItemHolder<GameHomeItemDataBean> {

    // 图标
    @FindView(R.id.cF)
    public GameIconView iconView;
    // 名字
    @FindView(R.id.dF)
    public GameNameTextView nameText;
    // 下载按钮
    @FindView(R.id.aF)
    public GameDownloadHorizontalIBtn downloadButton;
    // 下载按钮父类
    @FindView(R.id.XE)
    public GameDownloadHorizontalItemLayout downloadLayout;
    // 开发者推荐
    @FindView(R.id.YE)
    public TextView scoreText;
    // 排名
    @FindView(R.id.gF)
    public TextView rankText;
    /**
     * Spacer view whose visibility is always the opposite of rankText's, chosen by showRank in
     * bindGameInfo.
     */
    @FindView(R.id.eF)
    public View placeholderView;

    // 排名的起始值
    public int rankOffset = 0;

    // 展示开发者推荐
    public boolean showDevRecommend = true;
    // 展示排名
    public boolean showRank = false;
    // 游戏列表中的推荐
    public boolean recommended = false;
    // 紧凑模式的名称
    public boolean nameCompact = true;
    // 是否给游戏打过标签
    public boolean tagged = false;
    // 锁定按钮
    public boolean locked = false;
    // 背景资源
    public int backgroundRes = 0;

    // 父fragment
    public Fragment parentFragment = null;
    // 操作
    public ActionHandler actionHandler = null;

    public GameHomeItemHorizontalHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int position) {
        super.bind(bean, position);

        // 游戏信息
        GameInfoAndTagBean tagBean = bean.gameInfo;
        // recommend is an int flag, and only the value 1 counts as recommended.
        downloadLayout.setRecommend(tagBean.recommend == 1);
        iconView.setGameInfo(tagBean);
        // 设置排名
        if (showRank) {
            // rankText is only written when showRank is on; bindGameInfo sets its visibility
            // afterwards.
            setRankText(rankText, position + rankOffset);
        }
        // 设置游戏信息
        bindGameInfo(tagBean.getGameInfo(), tagBean.isSpeed());
        // 设置标题
        setTitleBean(bean.titleBean);
    }

    public GameHomeItemHorizontalHolder setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
        return this;
    }

    public void bindGameInfo(GameInfo gameInfo, boolean isSpeed) {
        rankText.setVisibility(showRank ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(showRank ? View.GONE : View.VISIBLE);
        // 加载图片
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .load(gameInfo.versionInfo.icon)
                .into(iconView)
                .placeholder()
                .start();
        // 设置名称
        nameText.setText(gameInfo.name);
        // 开发者推荐
        if (showDevRecommend) {
            // Written only when showDevRecommend is on; otherwise this bind leaves the text as it
            // was.
            scoreText.setText(gameInfo.devRecommend);
        }
        // 设置模式
        if (!nameCompact) {
            nameText.setCompact(this.nameCompact);
            nameText.setPadding(0, 0, 0, 0);
        }
        // 设置评分
        nameText.setScore(gameInfo.getScore());
        // 设置游戏
        downloadButton.setGameInfo(gameInfo, true, isSpeed);
        // downloadTag and downloadState are not declared in this class, so they are fields
        // inherited from HomeItemHolder or an ancestor.
        downloadButton.setDownloadKey(downloadTag, downloadState);
        // 设置背景
        if (backgroundRes > 0) {
            downloadLayout.setBackgroundResource(backgroundRes);
        }
        // 跳转游戏
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportTitleClick();
                // The cast requires gameInfo to be a PraiseBean at run time, or the tap throws
                // ClassCastException; the numeric id is turned into a String for the router.
                ActionRouter.openGameDetail(getContext(), String.valueOf(((PraiseBean) gameInfo).id));
            }
        });
    }

    /**
     * Read on the next bind, not applied to the current views.
     */
    public GameHomeItemHorizontalHolder setNameCompact(boolean nameCompact) {
        this.nameCompact = nameCompact;
        return this;
    }

    /**
     * 设置游戏名称的颜色
     */
    public void setNameColor(int color) {
        nameText.setTextColor(color);
    }

    /**
     * 显示开发者推荐
     */
    public GameHomeItemHorizontalHolder setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    public GameHomeItemHorizontalHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * 设置回调
     */
    public GameHomeItemHorizontalHolder setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
        return this;
    }

    /**
     * 显示排名
     */
    public GameHomeItemHorizontalHolder setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    /**
     * 锁定按钮,默认false
     */
    public GameHomeItemHorizontalHolder setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /**
     * Unlike setBackgroundRes, this applies at once to the current layout and is not reapplied on
     * later binds.
     */
    public GameHomeItemHorizontalHolder setDownloadLayoutBackground(int res) {
        downloadLayout.setBackgroundResource(res);
        return this;
    }

    public void setDownloadLayoutVisible(boolean visible) {
        downloadLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置评分的颜色
     */
    public void setScoreColor(int color) {
        scoreText.setTextColor(color);
    }

    public GameHomeItemHorizontalHolder setTagged(boolean tagged) {
        this.tagged = tagged;
        return this;
    }

    public GameHomeItemHorizontalHolder setRecommended(boolean recommended) {
        this.recommended = recommended;
        return this;
    }

    public GameHomeItemHorizontalHolder setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    /**
     * Rank is zero-based and the text shows rank plus one followed by a dot: rank 0 shows "1.",
     * and rank 12 shows "13.". Ranks 0, 1 and 2 each get their own color. Every other rank,
     * including a negative one, falls to the shared default color.
     */
    public static void setRankText(TextView textView, int rank) {
        textView.setText(String.valueOf((rank + 1)) + ".");
        switch (rank) {
            case 0:
                textView.setTextColor(0xfffdb815);
                break;
            case 1:
                textView.setTextColor(0xff93b5b1);
                break;
            case 2:
                textView.setTextColor(0xffb5b191);
                break;
            default:
                textView.setTextColor(0xffcccccc);
                break;
        }
    }
}
