/*
 * Stand-in for the Youdao online OCR region: a group of lines and the box around them.
 */
package com.youdao.ocr.online;

import android.graphics.Rect;

import java.util.List;

public class Region {

    public final List<Line> lines;

    public Region(List<Line> lines) {
        this.lines = lines;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Rect getBoundingBox() {
        Rect box = new Rect();
        for (Line line : lines) {
            Rect_Line corners = line.getBoundingBox();
            box.union(corners.getLeftTop().x, corners.getLeftTop().y, corners.getRightBottom().x, corners.getRightBottom().y);
        }
        return box;
    }
}
