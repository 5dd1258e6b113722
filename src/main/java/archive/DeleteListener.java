/*
 * Single-method callback that requests deletion by int id.
 */
package archive;

public interface DeleteListener {
    void delete(int id);
}
