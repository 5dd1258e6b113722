/*
 * Declares an empty class with no fields or methods.
 */
package app.game.detail.page;

public class EmptyHolder {
}
