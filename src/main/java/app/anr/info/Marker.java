/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.anr.info;

public interface Marker {
}
