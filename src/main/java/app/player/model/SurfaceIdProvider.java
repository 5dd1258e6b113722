/*
 * Supplies the active item's id, which BoundSurfaceListener compares with its own before attaching
 * a surface.
 */
package app.player.model;

public interface SurfaceIdProvider {

    int getSurfaceId();
}
