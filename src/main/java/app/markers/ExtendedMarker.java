/*
 * Declares nothing of its own; implementors also satisfy LinkedMarker and Marker.
 */
package app.markers;

public interface ExtendedMarker extends LinkedMarker {
}
