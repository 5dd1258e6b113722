/*
 * encode takes a string, a target byte array, an index range and a charset id. As written, it
 * returns without writing to the buffer.
 */
package app.common.listener;

public class Encoder {
    public void encode(String string, byte[] buffer, int index, int indexEnd, int charsetId) {

    }
}
