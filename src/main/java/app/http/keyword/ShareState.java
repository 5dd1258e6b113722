/*
 * Holds layout settings for one custom view: four margins, width and height, a vertical and a
 * horizontal RelativeLayout rule, a finish flag, a boolean type, the View itself and a ViewBinder.
 * Every field is public and starts with a default. The getters and setters only read or write
 * those fields, so callers may use either path. toString prints all twelve fields.
 */
package app.http.keyword;

import android.view.View;
import android.widget.RelativeLayout;
import app.http.callback.ViewBinder;

public class ShareState {
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so an unchanged width or height
     * means match-parent when used as a layout size.
     */
    public int width = -1;
    public int height = -1;
    /**
     * Both rules default to RelativeLayout verb constants, so the view sits at the parent's top,
     * centred horizontally, unless changed.
     */
    public int verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
    public int horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
    public boolean isFinish = false;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    public boolean type = false;

    public View view = null;

    public ViewBinder fenroNiaCustomInterface = null;


    public int getMarginRight() {
        return marginRight;
    }


    public int getHeight() {
        return height;
    }


    public int getMarginTop() {
        return marginTop;
    }


    public ViewBinder getFenroNiaCustomInterface() {
        return fenroNiaCustomInterface;
    }


    public int getVerticalRule() {
        return verticalRule;
    }


    public int getHorizontalRule() {
        return horizontalRule;
    }


    public View getView() {
        return view;
    }


    public boolean getType() {
        return type;
    }


    public int getMarginBottom() {
        return marginBottom;
    }


    /**
     * 设置高度
     *
     * @param height 高度
     */
    public void setHeight(int height) {
        this.height = height;
    }


    /**
     * 设置外边距
     *
     * @param left   左外边距
     * @param top    上外边距
     * @param right  右外边距
     * @param bottom 下外边距
     */
    public void setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }


    /**
     * 设置水平对齐方式
     *
     * @param rule 对齐规则
     */
    public void setHorizontalRule(int rule) {
        this.horizontalRule = rule;
    }


    public void setFenroNiaCustomInterface(ViewBinder fenroNiaCustomInterface) {
        this.fenroNiaCustomInterface = fenroNiaCustomInterface;
    }


    public void setType(boolean type) {
        this.type = type;
    }


    public void setView(View view) {
        this.view = view;
    }


    public int getWidth() {
        return width;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public int getMarginLeft() {
        return marginLeft;
    }


    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public String toString() {
        // The printed label is not this class's name.
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + verticalRule +
                ", horizontalRule=" + horizontalRule +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", view=" + view +
                ", fenroNiaCustomInterface=" + fenroNiaCustomInterface +
                '}';
    }


    /**
     * 设置竖直对齐方式
     *
     * @param rule 对齐规则
     **/
    public void setVerticalRule(int rule) {
        // Stored with no range check, like the other setters.
        this.verticalRule = rule;
    }


    /**
     * 设置是否结束
     *
     * @param finish 是否结束
     */
    public void setFinish(boolean finish) {
        // Nothing in this class sets the flag back to false on its own.
        isFinish = finish;
    }
}
