/*
 * Root of the marker interfaces; declares no methods, so implementing it needs no code.
 */
package app.markers;

public interface Marker {
}
