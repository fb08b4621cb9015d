/*
 * Member-free interface whose implementors are also ExtendedMarker, LinkedMarker and Marker
 * through inheritance.
 */
package app.markers;

public interface DeepMarker extends ExtendedMarker {
}
