/*
 * Marker subtype with no members, extended in turn by ExtendedMarker.
 */
package app.markers;

public interface LinkedMarker extends Marker {
}
