/*
 * Adds no members to ArchiveListCallback, so implementers receive exactly its callbacks.
 */
package app.common.view.item;

public interface ArchiveCallback extends ArchiveListCallback {

}
