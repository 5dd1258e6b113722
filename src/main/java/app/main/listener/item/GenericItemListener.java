/*
 * Declares one generic callback that receives a slot number and an item of any type.
 */
package app.main.listener.item;

public interface GenericItemListener {

    <T> void onGenericItem(int slot, T item);
}
