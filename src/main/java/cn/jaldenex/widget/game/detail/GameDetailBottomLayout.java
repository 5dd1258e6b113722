/*
 * The bottom bar of the game detail page, switching between three slots: left text, archive
 * button, and the download or speed area. Child views are looked up in onFinishInflate. bindDetail
 * then wires the click listeners, binds GameDetailBottomDownLayout, and in assist or switch-speed
 * mode binds speedLayoutBtn. updateAssistVisibility sets the two mode flags that bindDetail and
 * the show*State methods read to choose between speedLayoutBtn and downLayout, so it has to run
 * before them.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppLogger;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.archive.ArchiveGameDetailBtnView;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

import app.view.game.detail.GameDetailActionView;
import app.tracking.events.GameDetailEvents;

/**
 * 游戏详情页底部布局
 */
public class GameDetailBottomLayout extends ConstraintLayout {
    // 评论按钮
    public View commentBtn = null;
    // 左侧文本按钮
    public TextView leftTextView = null;
    // 档案按钮
    public ArchiveGameDetailBtnView archiveBtn = null;
    // 下载布局
    public GameDetailBottomDownLayout downLayout = null;
    /**
     * Its click listener comes from setActionClickListener, and its top icon from setCommentIcon.
     */
    public TextView actionTextView;
    /**
     * Its click listener comes from setVaClickListener.
     */
    public TextView secondaryTextView;
    // 加速按钮
    public GameSpeedLayoutBtn speedLayoutBtn;

    public GameDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionClickListener(OnClickListener onClickListener) {
        actionTextView.setOnClickListener(onClickListener);
    }

    public void setVaClickListener(OnClickListener onClickListener) {
        secondaryTextView.setOnClickListener(onClickListener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 评论按钮
        commentBtn = findViewById(R.id.we);
        leftTextView = findViewById(R.id.oe);
        // 档案按钮
        archiveBtn = findViewById(R.id.ne);
        downLayout = findViewById(R.id.df);
        actionTextView = findViewById(R.id.se);
        secondaryTextView = findViewById(R.id.ue);
        speedLayoutBtn = findViewById(R.id.Vf);
    }

    /**
     * Receives onDownloadStart when the comment button is clicked, and is also passed to the
     * download layout's main button.
     */
    public GameDetailActionView detailListener = null;

    public void notifyDetailListener() {
        if (detailListener != null) {
            detailListener.onDownloadStart();
        }
    }

    /**
     * The down layout is set only if it was inflated, so a null downLayout just skips forwarding.
     */
    public void setDetailListener(GameDetailActionView detailActionView) {
        detailListener = detailActionView;
        if (downLayout != null) {
            downLayout.setLeftBtnCallback(detailActionView);
        }
    }

    /**
     * The top compound drawable is chosen by hasWrite; the other sides are left empty.
     */
    public void setCommentIcon(boolean hasWrite) {
        actionTextView.setCompoundDrawablesWithIntrinsicBounds(0, hasWrite ? R.drawable.P6 : R.drawable.Q6, 0, 0);
    }

    public void releaseDownload() {
        if (downLayout != null) {
            downLayout.release();
        }
    }

    public void setBrowserGameInfo(GameBrowserGameInfoBean gameInfoBean) {
        if (downLayout != null) {
            downLayout.setBrowserGameInfo(gameInfoBean);
        }
    }

    /**
     * Enables the main download button through the down layout's click check.
     */
    public void showKuaKeBtn() {
        if (downLayout != null) {
            downLayout.setLeftBtnEnabled(true);
        }
    }

    /**
     * 设置评论按钮显示
     */
    public void setCommentVisible(boolean visible) {
        AppLogger.logDebugTag("setCommentBtnVisibility");
        commentBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 添加左子View处理
     */
    public void showLeftState() {
        // The right slot is speedLayoutBtn in assist or switch-speed mode and downLayout
        // otherwise. It is made INVISIBLE so it keeps its layout space, and only the visible slot
        // is left clickable.
        if (isAssistMode || isSwitchSpeed) {
            speedLayoutBtn.setVisibility(INVISIBLE);
        } else {
            downLayout.setVisibility(INVISIBLE);
        }
        leftTextView.setVisibility(VISIBLE);
        archiveBtn.setVisibility(INVISIBLE);
        leftTextView.setClickable(true);
        archiveBtn.setClickable(false);
    }

    /**
     * 添加中心点子View处理
     */
    public void showArchiveState() {
        if (isAssistMode || isSwitchSpeed) {
            speedLayoutBtn.setVisibility(INVISIBLE);
        } else {
            downLayout.setVisibility(INVISIBLE);
        }
        leftTextView.setVisibility(INVISIBLE);
        archiveBtn.setVisibility(VISIBLE);
        leftTextView.setClickable(false);
        archiveBtn.setClickable(true);
    }

    /**
     * 添加右子View处理
     */
    public void showRightState() {
        if (isAssistMode || isSwitchSpeed) {
            speedLayoutBtn.setVisibility(VISIBLE);
        } else {
            downLayout.setVisibility(VISIBLE);
        }
        leftTextView.setVisibility(INVISIBLE);
        archiveBtn.setVisibility(INVISIBLE);
        leftTextView.setClickable(false);
        archiveBtn.setClickable(false);
    }

    /**
     * Written only by updateAssistVisibility and read by bindDetail and the three show*State
     * methods.
     */
    public boolean isAssistMode = false, isSwitchSpeed = false;

    public void updateAssistVisibility(boolean isAssistMode, boolean isSwitchSpeed) {
        this.isAssistMode = isAssistMode;
        this.isSwitchSpeed = isSwitchSpeed;
        // With both flags false, nothing is re-shown, so visibility set by an earlier call stays
        // as it was.
        if (isAssistMode || isSwitchSpeed) {
            if (actionTextView != null) {
                actionTextView.setVisibility(GONE);
            }
            if (secondaryTextView != null) {
                secondaryTextView.setVisibility(GONE);
            }
            if (downLayout != null) {
                downLayout.setVisibility(GONE);
            }
            if (speedLayoutBtn != null) {
                speedLayoutBtn.setVisibility(VISIBLE);
            }
        }
    }

    public void bindDetail(GameDetailBean gameDetailBean,
                           boolean isHostGameDetail,
                           OnClickListener notifyListener,
                           ArchiveGameDetailBtnView.SelectListener selectListener) {
        leftTextView.setOnClickListener(notifyListener);
        archiveBtn.setSelectListener(selectListener);
        commentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布评测点击
                GameDetailEvents.trackDetailWriteReview();
                // Records the review-click event first, then calls onDownloadStart on
                // detailListener if one is set.
                notifyDetailListener();
            }
        });
        // The download layout is bound in every mode, even while it is hidden.
        downLayout.bindGameInfo(gameDetailBean, isHostGameDetail);
        AssistPlugItemBean baseInfo = gameDetailBean.baseInfo;
        // Assist mode takes precedence over switch-speed. The built bean's packageName is replaced
        // with this app's own package name before the speed item is created.
        if (isAssistMode && baseInfo != null) {
            GameSpeedCCBean ccBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(baseInfo);
            ccBean.packageName  = getContext().getPackageName();
            GameSpeedItemBean itemBean   = GameSpeedItemBean.buildItemBean(ccBean);
            speedLayoutBtn.setDetail(true);
            speedLayoutBtn.bindItem(itemBean);
        } else if (isSwitchSpeed && gameDetailBean.mSwitchSpeedItemBean != null) {
            speedLayoutBtn.setDetail(true);
            speedLayoutBtn.bindSwitchItem(gameDetailBean.mSwitchSpeedItemBean);
        }
    }
}
