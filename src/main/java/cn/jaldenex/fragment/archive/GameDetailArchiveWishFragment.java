/*
 * Wish page for a game: shows its current hoping count and a rules text whose closing characters
 * act as a link. submitWish sends the game id to the presenter on the application task manager. A
 * new count arriving through onHopingCountChanged is written into both gameDetail and the counter
 * view. setGameDetail must be called before presenterRefresh, submitWish or a count change, since
 * all three read gameDetail.
 */
package cn.jaldenex.fragment.archive;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.util.text.LinkTouchMovementMethod;
import base.util.view.ViewInflater;

import box.core.callback.DetailTask;
import box.core.callback.click.TagClickCallback;
import box.core.helper.common.AppConfig;
import box.core.helper.launcher.WebPageLauncher;
import box.core.presenter.archive.GameDetailArchiveWishPresenter;
import box.core.span.click.TagClickSpan;
import box.core.view.archive.GameDetailArchiveWishView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.text.ArchiveWishValueView;

import ken.android.view.FindView;

/**
 * 游戏详情许愿帖
 */
public class GameDetailArchiveWishFragment extends TitleFragment<GameDetailArchiveWishPresenter> implements GameDetailArchiveWishView {

    @FindView(R.id.Lc)
    public ArchiveWishValueView hopingView;

    @FindView(R.id.Nc)
    public TextView ruleText;

    public GameDetailBean gameDetail;

    public void submitWish() {
        BoxApplication.taskManager.execute(new DetailTask() {
            @Override
            public void run() {
                // The game is cast to PraiseBean to read its id, which is sent as a decimal
                // string.
                presenter.submitHoping(String.valueOf(((PraiseBean) gameDetail.game).id));
            }
        });
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        CharSequence[] gameTips = LibApplication.instance.getResources().getTextArray(R.array.try__4);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (CharSequence tip : gameTips) {
            // Every tip gets a trailing newline, so the text ends in one. The clickable span set
            // next runs from length-5 to length-1, covering the four characters before that final
            // newline; with 100 characters in total that is indices 95 to 98.
            ssb.append(tip).append("\n");
        }

        // 最后一行的链接文字可点击
        ViewInflater.setSpan(ssb,new TagClickSpan(new TagClickCallback() {
            @Override
            public void onClick() {
                // The link does nothing while the configured URL is empty; otherwise the web page
                // opens with R.string.Cf passed along.
                if (!TextUtils.isEmpty(AppConfig.getInstance().getUrl())) {
                    WebPageLauncher.openWebPage(activity, AppConfig.getInstance().getUrl(), LibApplication.instance.getString(R.string.Cf));
                }
            }
        }), ssb.length() - 5, ssb.length() - 1);

        ruleText.setText(ssb);
        ruleText.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();

        // After the base refresh, the counter shows whatever count gameDetail currently holds.
        hopingView.setHopingCount(gameDetail.hopingCount);
    }

    @Override
    public GameDetailArchiveWishPresenter providePresenter() {
        return new GameDetailArchiveWishPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.p2;
    }

    @Override
    public void onHopingCountChanged(Integer integral) {
        // The bean is updated as well, so a later presenterRefresh shows the new count instead of
        // the old one.
        this.gameDetail.hopingCount = integral;
        this.hopingView.setHopingCount(gameDetail.hopingCount);
    }

    @Override
    public String getFragmentName() {
        return "GameDetailArchiveWishFragment";
    }
}
