/*
 * Single-method callback that receives an available amount as a long.
 */
package speed;

public interface BandwidthListener {
    void onBandwidth(long available);
}
