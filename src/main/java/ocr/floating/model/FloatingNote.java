/*
 * Plain holder for one string, used as the feedback tag.
 */
package ocr.floating.model;

public class FloatingNote {
    public String text;
}
