/*
 * Adds no members; implementors also count as ChainedMarker and, through it, Marker.
 */
package app.markers;

public interface DeeperMarker extends ChainedMarker {
}
