/*
 * Stand-in for Huawei ML Kit's recognized text: blocks of lines, each with its text and box.
 */
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class MLText {

    public static class TextLine {
        public final String stringValue;
        public final Rect border;

        public TextLine(String stringValue, Rect border) {
            this.stringValue = stringValue;
            this.border = border;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }
    }

    public static class Block {
        public final List<TextLine> contents;

        public Block(List<TextLine> contents) {
            this.contents = contents;
        }

        /** The lines' texts, one per line. */
        public String getStringValue() {
            StringBuilder text = new StringBuilder();
            for (TextLine line : contents) {
                if (text.length() > 0) text.append('\n');
                text.append(line.getStringValue());
            }
            return text.toString();
        }

        /** The box around all the lines. */
        public Rect getBorder() {
            Rect border = new Rect();
            for (TextLine line : contents) border.union(line.getBorder());
            return border;
        }

        public List<TextLine> getContents() {
            return contents;
        }
    }

    public final List<Block> blocks;

    public MLText(List<Block> blocks) {
        this.blocks = new ArrayList<>(blocks);
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}
