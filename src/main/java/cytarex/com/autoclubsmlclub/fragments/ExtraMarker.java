/*
 * Marker interface that declares no methods and no constants.
 */
package cytarex.com.autoclubsmlclub.fragments;

public interface ExtraMarker {
}
