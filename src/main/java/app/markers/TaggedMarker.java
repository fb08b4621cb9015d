/*
 * No members; implementors are also ExtendedMarker, LinkedMarker and Marker, like DeepMarker.
 */
package app.markers;

public interface TaggedMarker extends ExtendedMarker {
}
