/*
 * Paints a view's background as a ripple over a custom shape: a rounded rectangle filled with a
 * flat color or a two-color linear gradient, with corners that can be squared one by one and a
 * border drawn only in the selected or only in the unselected state. The constructor reads styled
 * attributes, wraps the shape from createDrawable in a RippleDrawable and installs it on the view.
 * onLayout is the only place the fill and stroke bounds are set, so it must run before drawing for
 * the shape to have any size. The draw callback reads these shared fields and the view's selection
 * state on every pass, and caches the gradient until onLayout or a color setter sets it back to
 * null.
 */
package app.view.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.lib.R;

/**
 * 波纹背景设置
 * */
public class RippleBackground {

    /**
     * The constructor reads these by index, so order matters: 0 circular, 1 fill colors, 2
     * gradient end colors, 3 orientation, 4 inset, 5 border colors, 6 side mask, 7 stroke width, 8
     * corner radius, 9 corner mask, 10 ripple color.
     */
    public static final int[] attrIds = {R.attr.new__4, R.attr.try__5, R.attr.case__4, R.attr.else__4
            , R.attr.goto__4, R.attr.this__4, R.attr.break__4, R.attr.catch__3, R.attr.class__3, R.attr.const__2, R.attr.final__3};

    /**
     * Passed to getColorForState to pick the selected or unselected color; only the view's
     * selected flag is checked, not its full drawable state.
     */
    public static final int[] selectedStateSet = {android.R.attr.state_selected};
    public static final int[] emptyStateSet = {};

    /** 渐变方向*/
    public enum GradientOrientation {
        /** 从上到下颜色渐变. */
        TOP_BOTTOM,

        /** 从右上到左下颜色渐变. */
        TR_BL,

        /** 从右到左颜色渐变. */
        RIGHT_LEFT,

        /** 从右下到左上颜色渐变. */
        BR_TL,

        /** 从下到上颜色渐变. */
        BOTTOM_TOP,

        /** 从左下到右上颜色渐变. */
        BL_TR,

        /** 从左到右颜色渐变. */
        LEFT_RIGHT,

        /** 从左上到右下颜色渐变. */
        TL_BR;
    }

    //填充颜色(渐变起始颜色)
    public ColorStateList fillColors;
    //渐变结束颜色
    public ColorStateList strokeColors;
    //渐变方向
    public GradientOrientation orientation = GradientOrientation.TOP_BOTTOM;
    //描边颜色
    public ColorStateList borderColors;
    /**
     * When true, onLayout replaces cornerRadius with half the view height.
     */
    public boolean circular;
    //描边显示状态: 1 未选中时描边, 2 选中时描边
    public int sideMask;
    //描边宽度
    public float strokeWidth;
    //设置角大小
    public float cornerRadius = 0;
    public RippleDrawable background;

    public View view;

    //填充画笔
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //背景大小
    public RectF bounds = new RectF();
    //背景路径
    public Path path = new Path();
    /**
     * Null means the next draw rebuilds it from the current bounds, orientation and colors.
     */
    public LinearGradient gradient;
    //描边的画笔
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The whole view rectangle shrunk by half the stroke width; the inset field is not applied
     * here.
     */
    public RectF strokeBounds = new RectF();
    public Path strokePath = new Path();
    //缩进
    public int inset;
    public int width;
    public int height;
    /**
     * Bit 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right; a set bit keeps that corner
     * rounded, a clear bit squares it, and 0 leaves every corner rounded.
     */
    public int cornerMask;

    public RippleBackground(Context context, AttributeSet attrs, View view) {
        this.view = view;
        ColorStateList backgroundColor = null;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, attrIds);
            circular = array.getBoolean(0, false);
            fillColors = array.getColorStateList(1);
            strokeColors = array.getColorStateList(2);
            int orientation = array.getInt(3, 0);
            try {
                // An ordinal outside 0..7 throws here and is swallowed, leaving the TOP_BOTTOM
                // default; a value of 9 keeps TOP_BOTTOM.
                this.orientation = GradientOrientation.values()[orientation];
            } catch (Exception e) {
            }
            inset = array.getDimensionPixelSize(4, 0);
            borderColors = array.getColorStateList(5);
            sideMask = array.getInteger(6, 0);

            strokeWidth = array.getDimension(7, 0);
            cornerRadius = array.getDimension(8, 0);
            cornerMask = array.getInt(9, 0x00);
            backgroundColor = array.getColorStateList(10);
            array.recycle();
        }

        // Transparent fill lets draw call getColorForState without null checks and paint nothing
        // visible.
        if (fillColors == null) {
            fillColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        if (backgroundColor == null) {
            // Without a ripple color attribute, the ripple falls back to a color resource from the
            // library.
            backgroundColor = context.getResources().getColorStateList(R.color.u);
        }

        // With no mask layer, the ripple is clipped to the shape drawable's content.
        background = new RippleDrawable(backgroundColor, createDrawable(), null);
        view.setBackgroundDrawable(background);

        // The stroke width is copied into the paint once; later changes to strokeWidth only affect
        // strokeBounds.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public Drawable createDrawable() {
        Drawable drawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                if(view == null) {
                    return;
                }

                canvas.save();
                // Rebuilt on each draw because bounds, inset and radius can change between passes.
                path.reset();
                float left = bounds.left + inset;
                float top = bounds.top + inset;
                float right = bounds.right - inset;
                float bottom = bounds.bottom - inset;
                // The inset shrinks every side: bounds 0..100 with inset 8 give 8..92.
                path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CCW);
                //角裁剪
                if(cornerMask > 0) {
                    // Each clear bit adds a square over that corner, so the union fills it square;
                    // cornerMask 5 keeps top-left and bottom-left rounded and squares the two
                    // right corners.
                    if(((cornerMask) & (1)) == 0) {
                        // 左上角
                        path.addRect(left, top, left + cornerRadius, top + cornerRadius, Path.Direction.CCW);
                    }
                    if(((cornerMask) & (2)) == 0) {
                        // 右上角
                        path.addRect(right - cornerRadius, top, right, top + cornerRadius, Path.Direction.CCW);
                    }
                    if(((cornerMask) & (4)) == 0) {
                        // 左下角
                        path.addRect(left, bottom - cornerRadius, left + cornerRadius, bottom, Path.Direction.CCW);
                    }
                    if(((cornerMask) & (8)) == 0) {
                        // 右下角
                        path.addRect(right - cornerRadius, bottom - cornerRadius, right, bottom, Path.Direction.CCW);
                    }
                }

                if (strokeColors != null) {
                    // The gradient is cached until onLayout or a color setter clears it. Its colors
                    // reflect the selection state at the moment it is built.
                    if (gradient == null) {
                        // The defaults run from (left, top) to (right, bottom), which is TL_BR;
                        // each case overrides only the ends it needs, e.g. RIGHT_LEFT gives
                        // (right, top) to (left, top).
                        float backupX = left;
                        float newX = right;
                        float backupY = top;
                        float newY = bottom;

                        switch (orientation) {
                            case TOP_BOTTOM:  //从上到下颜色渐变.
                                newX = left;
                                break;
                            case TR_BL: {    //从右上到左下颜色渐变.
                                backupX = right;
                                newX = left;
                                newY = bottom;
                                break;
                            }
                            case RIGHT_LEFT: //从右到左颜色渐变.
                                backupX = right;
                                newX = left;
                                backupY = top;
                                newY = top;
                                break;
                            case BR_TL: {    //从右下到左上颜色渐变.
                                backupX = right;
                                newX = left;
                                backupY = bottom;
                                newY = top;
                                break;
                            }
                            case BOTTOM_TOP: //从下到上颜色渐变.
                                newX = left;
                                backupY = bottom;
                                newY = top;
                                break;
                            case BL_TR: {    //从左下到右上颜色渐变.
                                newX = right;
                                backupY = bottom;
                                newY = top;
                                break;
                            }
                            case LEFT_RIGHT: //从左到右颜色渐变.
                                backupY = top;
                                newY = top;
                                break;
                            case TL_BR://从左上到右下颜色渐变.
                            default:
                                break;
                        }

                        // Selection is read only when the gradient is built, so a later selection
                        // change keeps the old colors until the cache is cleared.
                        boolean isSelected = view.isSelected();
                        gradient = new LinearGradient(backupX, backupY, newX, newY
                                , new int[]{
                                fillColors.getColorForState(isSelected ? selectedStateSet : emptyStateSet
                                        , fillColors.getDefaultColor()),
                                strokeColors.getColorForState(isSelected ? selectedStateSet : emptyStateSet
                                        , strokeColors.getDefaultColor())}
                                , null, Shader.TileMode.CLAMP);
                        fillPaint.setShader(gradient);
                    }
                }
                else {
                    // No end color means a flat fill in the fill color for the current selection.
                    fillPaint.setColor(fillColors.getColorForState(view.isSelected() ? selectedStateSet : emptyStateSet
                            , fillColors.getDefaultColor()));
                }

                canvas.drawPath(path, fillPaint);

                //描边绘制
                if(strokeWidth > 0) {
                    float radius = cornerRadius;
                    // Path radii go in pairs top-left, top-right, bottom-right, bottom-left, so
                    // the bottom-left bit maps to indices 6 and 7 and bottom-right to 4 and 5,
                    // unlike the bit order.
                    float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                    strokePath.reset();
                    if(cornerMask > 0) {
                        if(((cornerMask) & (1)) == 0) {
                            // 左上角
                            radii[0] = radii[1] = 0;
                        }
                        if(((cornerMask) & (2)) == 0) {
                            // 右上角
                            radii[2] = radii[3] = 0;
                        }
                        if(((cornerMask) & (4)) == 0) {
                            // 左下角
                            radii[6] = radii[7] = 0;
                        }
                        if(((cornerMask) & (8)) == 0) {
                            // 右下角
                            radii[4] = radii[5] = 0;
                        }
                    }
                    // The border follows the view edge rather than the inset fill shape.
                    strokePath.addRoundRect(strokeBounds, radii, Path.Direction.CCW);

                    // Bit 0x02 draws the border while selected and 0x01 while unselected; 3 draws
                    // it in both states and 0 in neither.
                    if(view.isSelected() && (sideMask & 0x02) == 0x02) {
                        strokePaint.setColor(borderColors.getColorForState(selectedStateSet
                                , borderColors.getDefaultColor()));
                        canvas.drawPath(strokePath, strokePaint);
                    }
                    else if(! view.isSelected() && (sideMask & 0x01) == 0x01) {
                        strokePaint.setColor(borderColors.getColorForState(emptyStateSet
                                , borderColors.getDefaultColor()));
                        canvas.drawPath(strokePath, strokePaint);
                    }
                }

                canvas.restore();
            }
        });

        return drawable;
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(view == null) {
            return;
        }

        // The layout arguments are ignored; the size comes from the view itself, with the origin
        // at 0, 0.
        width = view.getWidth();
        height = view.getHeight();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = width;
        bounds.bottom = height;

        strokeBounds.left = 0;
        strokeBounds.top = 0;
        strokeBounds.right = width;
        strokeBounds.bottom = height;
        // The stroke is centered on its path, so half its width is moved inward to keep it inside
        // the view: width 100 with stroke 4 gives 2..98.
        strokeBounds.inset(strokeWidth / 2, strokeWidth / 2);

        if(circular) {
            // Height 48 gives radius 24, making the short sides fully round.
            cornerRadius = height / 2.0f;
        }

        // New bounds make the cached gradient's endpoints stale.
        gradient = null;
    }

    public void setFillColor(int color) {
        // A single color replaces any state list, so selected and unselected fills become the
        // same.
        fillColors = ColorStateList.valueOf(color);
        gradient = null;
        if(view != null) {
            view.invalidate();
        }
    }

    public void setStrokeColor(int color) {
        strokeColors = ColorStateList.valueOf(color);
        // Setting an end color switches draw from a flat fill to the gradient.
        gradient = null;
        if(view != null) {
            view.invalidate();
        }
    }

    public void setOrientation(GradientOrientation orientation) {
        // Neither clears the gradient nor requests a redraw; the new direction appears only after
        // onLayout or a color setter.
        this.orientation = orientation;
    }

    public void setCornerRadius(float radius) {
        // Used on the next draw, but onLayout overwrites it when circular is true.
        this.cornerRadius = radius;
    }
}
