/*
 * Declares an empty final class with no fields or methods.
 */
package app.config.internal;

public final class EmptyHolder {

}
