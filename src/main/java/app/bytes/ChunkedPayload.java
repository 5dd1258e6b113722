/*
 * Carries bytes either in a ByteChunk or in a raw array, alongside a declared total. Size and
 * bytes come from the chunk when one is set, and from the array otherwise.
 */
package app.bytes;

public class ChunkedPayload {

    public long total;
    public ByteChunk chunk;

    public int kind;
    public static final int BUFFER_KIND = 2;
    public byte[] data;

    public ChunkedPayload(long total, ByteChunk chunk) {
        this.total = total;
        this.chunk = chunk;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getSize() {
        // A chunk takes precedence. With neither a chunk nor an array set, size is 0 and
        // getBytes() returns an empty array.
        if (chunk != null)
            return chunk.size();
        else
            return data == null ? 0 : data.length;
    }

    public byte[] getBytes() {
        if (chunk != null)
            return chunk.getData();
        else
            return data == null ? new byte[]{} : data;
    }

    public long getTotal() {
        return total;
    }

    public int getKind() {
        return kind;
    }

    public ChunkedPayload(long total, byte[] buffer) {
        this.total = total;
        this.data = buffer;
    }

}
