/*
 * Declares one callback that reports a new index within a group.
 */
package app.main.listener.item;

public interface IndexListener {

    void onIndexChanged(int group, int index);
}
