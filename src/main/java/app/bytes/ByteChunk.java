/*
 * Owns a fixed-size byte array that clear() can drop.
 */
package app.bytes;

public class ByteChunk {

    public byte[] data;

    public ByteChunk(int size) {
        data = new byte[size];
    }

    public byte[] getData() {
        // After clear(), returns an empty array rather than null.
        return data == null ? new byte[]{} : data;
    }

    public void clear() {
        this.data = null;
    }

    public int size() {
        // Reports 0 once cleared.
        if (data == null)
            return 0;
        return data.length;
    }

}
