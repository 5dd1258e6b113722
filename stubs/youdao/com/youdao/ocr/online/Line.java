/*
 * Stand-in for the Youdao online OCR text line: its text and box.
 */
package com.youdao.ocr.online;

public class Line {

    public final String text;
    public final Rect_Line boundingBox;

    public Line(String text, Rect_Line boundingBox) {
        this.text = text;
        this.boundingBox = boundingBox;
    }

    public String getText() {
        return text;
    }

    public Rect_Line getBoundingBox() {
        return boundingBox;
    }
}
