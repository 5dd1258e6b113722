/*
 * Categories an entry can be tagged with; nothing in the queue reads them.
 */
package case_.try_.final_.window;

public enum WindowType {
    DIALOG,
    POUPOWINDOW,
    TOAST,
    SNACKBAR,
    WIDGET,
    ACTIVITY,
    OTHERS
}
