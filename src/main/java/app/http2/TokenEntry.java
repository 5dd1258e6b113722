package app.http2;

/**
 * The headers of a successful response that HttpFetcher hands to its header check: the content
 * type and length as the connection gives them (-1 when the length is unknown).
 */
public class TokenEntry {

    public final String contentType;
    public final int contentLength;

    public TokenEntry(String contentType, int contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
}
