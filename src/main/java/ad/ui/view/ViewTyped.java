/*
 * Lets an object carry an integer view type that can be read and changed.
 */
package ad.ui.view;

public interface ViewTyped {
    int getViewType();

    void setViewType(int type);
}
