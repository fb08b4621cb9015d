/*
 * Subtype of Marker with no members; any implementor is also a Marker.
 */
package app.markers;

public interface ChainedMarker extends Marker {
}
