/*
 * Declares an empty final class with no fields or methods.
 */
package app.anr.performance;

public final class ShareState {
}
