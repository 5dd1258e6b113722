/*
 * Single-method callback that receives one int value.
 */
package score;

public interface IntValueListener {
    void onValue(int value);
}
