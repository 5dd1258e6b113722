/*
 * Declares an empty implementation of the member-less Marker interface, adding no behaviour.
 */
package app.anr.info;

public final class AnrMarkerImpl implements Marker {
}
