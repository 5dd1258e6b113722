/*
 * Holds the path for a paged wall list, which WallPageRequest uses.
 */
package app.api;

public class WallApi {
    public static final String WALL_PAGE = "content/wall/fing_wall_page";
}
