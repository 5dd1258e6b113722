/*
 * Shows one video entry's title, author name, time elapsed since creation, circular avatar and
 * praise count, and hides itself when no entry is bound. The child views are looked up once in
 * onFinishInflate, so bind and setInteractive work only after inflation. bind records in
 * hasContent whether an entry is present. setInteractive checks that flag, so the layout can
 * become visible and its praise view clickable only while an entry is bound.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import case_.try_.finally_.throws_.praisehelper.VideoPraiseHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 视频评论信息界面的布局
 */
public class VideoCommentInfoLayout extends CustomConstraintLayout {

    public VideoCommentInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 头像
    public ImageView avatarView;
    // 用户名
    public TextView nameView;
    // 标题
    public TextView titleView;
    // 时间
    public TextView timeView;
    // 点赞数
    public TextView praiseView;

    // 是否显示内容
    public boolean hasContent;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 标题
        titleView = findViewById(R.id.bp);
        // 用户名
        nameView = findViewById(R.id.fp);
        // 时间
        timeView = findViewById(R.id.dp);
        // 头像
        avatarView = findViewById(R.id.ep);
        // 点赞数
        praiseView = findViewById(R.id.cp);
        // The praise view starts out selected; later on, bind hands it to VideoPraiseHelper
        // together with the bound entry.
        praiseView.setSelected(true);
    }

    /**
     * 赋值
     */
    public void bind(UserVideoItemBean bean) {
        // A null bean hides the layout with INVISIBLE rather than GONE, so it keeps its space, and
        // the praise view stops taking clicks.
        if (bean == null) {
            setVisibility(View.INVISIBLE);
            praiseView.setClickable(false);
            hasContent = false;
        } else {
            setVisibility(View.VISIBLE);
            praiseView.setClickable(true);
            // Setting the flag lets a later setInteractive(true) show the layout again. The fields
            // below are then filled, and praiseCount is overwritten with clicks before the praise
            // helper reads the bean.
            hasContent = true;
            // 标题
            titleView.setText(bean.title);
            // 名字
            nameView.setText(bean.userName);
            // 评论时间
            timeView.setText(DateFormatter.getInstance().formatElapsed(bean.createTime));
            // 头像
            ImageLoader.loadCircle(avatarView, bean.userPicture);
            // 赋值赞
            bean.praiseCount = bean.clicks;
            // 点赞状态
            VideoPraiseHelper.getInstance().bindPraiseWithFlags(praiseView, bean, true, false);
        }
    }

    /**
     * 设置是否可以进行交互
     */
    public void setInteractive(boolean interactive) {
        // Both conditions must hold: after bind(null), setInteractive(true) still leaves the
        // layout invisible and the praise view unclickable.
        if (hasContent && interactive) {
            setVisibility(View.VISIBLE);
            praiseView.setClickable(true);
        } else {
            setVisibility(View.INVISIBLE);
            praiseView.setClickable(false);
        }
    }
}
