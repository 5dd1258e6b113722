/*
 * Marker interface with no members, usable only as a type tag.
 */
package app.common.listener.upload;

public interface EmptyMarker {
}
