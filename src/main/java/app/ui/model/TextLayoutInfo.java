/*
 * Groups spannable text, its Layout and a pair of x/y offsets in one object.
 */
package app.ui.model;

import android.text.Layout;
import android.text.Spannable;

public class TextLayoutInfo {
    public Spannable text;
    public Layout layout;
    public float offsetX, offsetY;
}
