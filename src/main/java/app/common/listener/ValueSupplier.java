/*
 * Supplies one int value each time getValue is called.
 */
package app.common.listener;

public interface ValueSupplier {
    int getValue();
}
