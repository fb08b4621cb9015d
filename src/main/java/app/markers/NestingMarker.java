/*
 * Marker subtype that also scopes NestedMarker; implementing one does not imply the other.
 */
package app.markers;

public interface NestingMarker extends Marker {
    /**
     * Nested marker.
     */
    public interface NestedMarker extends Marker {
    }
}
