/*
 * Two callbacks about an object: one carries a success flag and an int code, the other carries
 * eight ints.
 */
package app.common.listener.face;

public interface ObjectFlagListener {
    void onObjectFlag(Object object, boolean isSuccess, int msg);

    void onObjectGrid(Object object, int left, int label, int top, int right, int bottom, int script, int stream, int idea);
}
