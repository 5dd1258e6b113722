/*
 * A generic contract with two callbacks, each of which receives one item of type T.
 */
package app.ui.gift;

public interface GenericCallback<T> {

    void onGiftChanged(T item);

    void onGiftRefreshed(T item);
}
