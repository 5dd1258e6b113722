/*
 * Contract for a component that accepts data, pauses, resets and receives a result string.
 */
package app.http;

public interface Controller {
    void setData(String data);
    void pause();
    void reset();
    void onResult(String data);
}
