/*
 * Mutable one-boolean box, changeable through a final reference.
 */
package app.core.holder;

public class BoolHolder {

    public boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }
}
