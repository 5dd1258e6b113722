/*
 * Declares an empty public class with no fields or methods.
 */
package app.base.marker;

public class MarkerHolder {

}
