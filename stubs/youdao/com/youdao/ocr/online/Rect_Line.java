/*
 * Stand-in for the Youdao online OCR line box: its four corners.
 */
package com.youdao.ocr.online;

import android.graphics.Point;

public class Rect_Line {

    public final Point leftTop;
    public final Point rightTop;
    public final Point rightBottom;
    public final Point leftBottom;

    public Rect_Line(Point leftTop, Point rightTop, Point rightBottom, Point leftBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    public Point getLeftTop() {
        return leftTop;
    }

    public Point getRightTop() {
        return rightTop;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    public Point getLeftBottom() {
        return leftBottom;
    }
}
