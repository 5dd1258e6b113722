/*
 * Collapsing header for a game's video list. As the scroll offset grows, the game icon shrinks,
 * the title slides into the subtitle's place and the upload button moves onto the cover image's
 * icon; after that, the cover serves as the upload entry. onLayout records the children's resting
 * rectangles and derived distances, and applyScrollOffset re-lays the children from them, so it
 * needs a completed layout first.
 */
package cn.jaldenex.widget.video.item;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.util.DisplayHelper;
import app.util.StatusBarUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 视频列表顶部在activity中的效果meta
 */
public class VideoGameListHeaderLayout extends CustomConstraintLayout {
    /**
     * 折叠后显示的上传入口图标
     */
    public ImageView coverImage;
    /**
     * 游戏图标
     */
    public ImageView gameIcon;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 副标题
     */
    public TextView subtitleView;
    /**
     * 按钮
     */
    public UserVideoUploadBtn uploadButton;

    /**
     * 每日游戏具有的布局
     */
    public TextView dayLabel;
    public View dayDivider;

    public Rect coverRect = new Rect();
    public Rect drawableBounds = new Rect();
    public Rect iconRect = new Rect();
    public Rect titleRect = new Rect();
    public Rect uploadRect = new Rect();

    public Rect uploadPadding = new Rect();
    /**
     * 图标绘制位置
     */
    public Point uploadIconOffset = new Point();
    public Point coverOffset = new Point();

    /**
     * 标题首次在x轴上的偏移值
     */
    public int titleOffsetX;
    /**
     * 标题和副标题垂直方向间距
     */
    public int titleSubtitleGap;
    public int trailingOffset;
    /**
     * 标题和副标题初始在y轴上位置
     */
    public int titleTop, subtitleTop;

    /**
     * 已经滚动
     */
    public int scrollOffset;

    public OnSizeChangeListener sizeListener;

    public VideoGameListHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets this ViewGroup draw itself; the top padding grows by the status bar height so
        // content starts below it.
        setWillNotDraw(false);
        setPadding(getPaddingLeft(),
                getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight,
                getPaddingRight(), getPaddingBottom());
    }

    /**
     * 根据偏移值
     */
    public void applyScrollOffset(int offset) {
        scrollOffset = Math.abs(offset);
        // The swap happens at full collapse, when the button's icon already lies over the cover's
        // icon.
        if (scrollOffset >= titleSubtitleGap) {
            coverImage.setClickable(true);
            coverImage.setVisibility(VISIBLE);
            uploadButton.setVisibility(INVISIBLE);
        } else {
            coverImage.setClickable(false);
            coverImage.setVisibility(INVISIBLE);
            uploadButton.setVisibility(VISIBLE);
        }
        // p is collapse progress from 0 to 1; a gap of 60 and an offset of -30 give 0.5. A gap of
        // zero or less, as before the first layout, gives 1 without dividing.
        float p = scrollOffset >= titleSubtitleGap ? 1 : scrollOffset * 1f / titleSubtitleGap;

        //缩小图标
        int l = iconRect.left;
        int t = iconRect.top;
        // Left and top stay put while right and bottom pull in by the size times p, so a 100px
        // icon is 50px at p 0.5.
        int r = (int) (iconRect.right - gameIcon.getMeasuredWidth() * p);
        int b = (int) (iconRect.bottom - gameIcon.getMeasuredHeight() * p);
        gameIcon.layout(l, t, r, b);

        //滚动封面图，只跟随上下滚动
        l = coverRect.left;
        t = coverRect.top;
        r = coverRect.right;
        b = coverRect.bottom;
        coverImage.layout(l, t + scrollOffset, r, b + scrollOffset);

        //移动上传按钮的位置
        float offsetX = uploadRect.left + (coverOffset.x - uploadIconOffset.x) * p;
        float offsetY = uploadRect.top + (coverOffset.y - uploadIconOffset.y) * p;
        l = (int) offsetX;
        t = (int) (offsetY) + scrollOffset;
        r = uploadRect.width() + l;
        b = uploadRect.height() + t;
        uploadButton.layout(l, t, r, b);

        //向标题滚动
        l = (int) (titleRect.left - titleOffsetX * p);
        // At p 1, the title's left matches the subtitle's, its top rises by the text-top gap, and
        // its right edge reaches the width minus 72dp.
        t = (int) (titleRect.top - titleSubtitleGap * p) + scrollOffset;
        r = (int) (titleView.getMeasuredWidth() + l + trailingOffset * p);
        b = titleView.getMeasuredHeight() + t + scrollOffset;

        titleView.layout(l, t, r, b);

        if (dayLabel.getVisibility()==VISIBLE){
            // The day label fades out with progress, but only while it is shown.
            dayLabel.setAlpha(1 - p);
        }
    }

    public void bindData(VideoCategoryInfoBean infoBean) {
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(infoBean.getIcon())
                .into(gameIcon)
                .roundedDefault()
                .start();
        titleView.setText(infoBean.gameName);
        // Title and subtitle both show the game name; the upload button gets the category it
        // passes to the upload page.
        subtitleView.setText(infoBean.gameName);
        uploadButton.setCategory(infoBean);


        // Non-daily categories hide the day label and divider with GONE, taking them out of the
        // layout.
        if (!infoBean.isDaySelection()) {
            dayLabel.setVisibility(GONE);
            dayDivider.setVisibility(GONE);
        }

        // An empty listener still makes the icon clickable, so taps on it are consumed there.
        gameIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    public void setSizeListener(OnSizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        subtitleView = findViewById(R.id.yp);
        coverImage = findViewById(R.id.vp);
        gameIcon = findViewById(R.id.rp);
        titleView = findViewById(R.id.wp);
        uploadButton = findViewById(R.id.zp);

        dayLabel = findViewById(R.id.xp);
        dayDivider = findViewById(R.id.tp);

        // The cover image, shown once collapsed, opens the same upload page as the button.
        coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadButton.openUploadPage();
            }
        });

        if (uploadButton.getBackground() != null) {
            uploadButton.getBackground().getPadding(uploadPadding);
        }
        // Passing null installs the button's own wrapper, so a tap opens the upload page with no
        // extra action.
        uploadButton.setOnClickListener(null);


    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The listener hears the size on every layout pass, before the rectangles below are
        // refreshed.
        if (sizeListener != null) {
            sizeListener.onSizeChange(getWidth(), getHeight());
        }

        // Rectangles are read right after super.onLayout, so they hold the resting positions that
        // applyScrollOffset animates from.
        iconRect.set(gameIcon.getLeft(), gameIcon.getTop(), gameIcon.getRight(), gameIcon.getBottom());
        titleRect.set(titleView.getLeft(), titleView.getTop(), titleView.getRight(), titleView.getBottom());
        coverRect.set(coverImage.getLeft(), coverImage.getTop(), coverImage.getRight(), coverImage.getBottom());
        uploadRect.set(uploadButton.getLeft(), uploadButton.getTop(), uploadButton.getRight(), uploadButton.getBottom());

        // The icon offset is updated only when a left compound drawable exists; its y is the
        // drawable's top when centred within the padded height.
        if (uploadButton.getCompoundDrawables()[0] != null) {
            uploadIconOffset.x = uploadRect.left + uploadButton.getPaddingLeft();
            uploadIconOffset.y = uploadButton.getTop()
                    + uploadButton.getPaddingTop() +
                    (uploadButton.getHeight() - uploadButton.getPaddingTop() - uploadButton.getPaddingBottom() -
                            uploadButton.getCompoundDrawables()[0].getIntrinsicHeight()) / 2;
        }

        drawableBounds = coverImage.getDrawable().getBounds();

        // This needs a cover drawable; it centres the drawable's size in the cover bounds, so a
        // 120px cover and a 48px drawable give left plus 36.
        coverOffset.x = coverRect.left + (coverRect.width() - drawableBounds.width()) / 2;
        coverOffset.y = coverRect.top + (coverRect.height() - drawableBounds.height()) / 2;

        //计算标题和副标题文字的顶部位置
        titleTop = (int) (titleView.getTop() + (titleView.getHeight() - (titleView.getPaint().descent() - titleView.getPaint().ascent())) / 2);
        subtitleTop = (int) (subtitleView.getTop() + (subtitleView.getHeight() - (subtitleView.getPaint().descent() - subtitleView.getPaint().ascent())) / 2);
        //计算上下间距值
        titleSubtitleGap = titleTop - subtitleTop;
        //计算标题偏移值
        titleOffsetX = titleView.getLeft() - subtitleView.getLeft();
        // This is chosen so that at p 1, with the left at the subtitle's left, right equals
        // subtitle left plus measured width plus this value, which is the width minus 72dp.
        trailingOffset = getWidth() - subtitleView.getLeft() - titleView.getMeasuredWidth()
                - DisplayHelper.getInstance().dpToPx(72f);
    }

    public interface OnSizeChangeListener {
        void onSizeChange(int width, int height);
    }

}
