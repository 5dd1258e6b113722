package case_.try_.payment;

/**
 * Standard Base64 codec with '=' padding. decode returns null on malformed input instead of
 * throwing.
 */
final public class Base642 {
    /**
     * Number of bits in a byte
     */
    public static final int          BITS_PER_BYTE            = 8;
    /**
     * Number of bits in two bytes, used when encoding
     */
    public static final int          TWO_BYTES_BITS           = 16;
    /**
     * Length of each group in the Base64 ASCII alphabetical encoding representation
     */
    public static final int          GROUP_SIZE               = 4;
    /**
     * Number of bits in three bytes, used when encoding
     */
    public static final int          THREE_BYTES_BITS         = 24;
    /**
     * Sign bit of a byte, used when encoding
     */
    public static final int          SIGNED_BYTE_MIN          = -0x80;
    /**
     * Size of the decoding table
     */
    public static final int          BYTE_RANGE               = 0x80;
    /**
     * Number of characters in the Base64 alphabet
     */
    public static final int          ALPHABET_SIZE            = 64;
    /**
     * Indexed by char value, so only chars below 0x80 can be looked up.
     */
    public static byte[]             DECODE_TABLE             = new byte[BYTE_RANGE];
    /**
     * Used when padding octets.
     */
    public static char               PAD_CHAR                 = '=';
    /**
     * The 64 characters used when encoding bytes
     */
    public static char[]             ENCODE_TABLE             = new char[ALPHABET_SIZE];

    static {
        // fill to invalid value -1
        for (int i = 0; i < BYTE_RANGE; i++) {
            // -1 marks chars outside the alphabet. isValidChar depends on this marker.
            DECODE_TABLE[i] = -1;
        }
        // fill uppercase letters
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        // fill lowercase letters
        for (int i = 'z'; i >= 'a'; i--) {
            // Lowercase maps to 26..51, e.g. 'a' becomes 26.
            DECODE_TABLE[i] = (byte) (i - 'a' + 'Z' - 'A' + 1);
        }
        // fill numbers
        for (int i = '9'; i >= '0'; i--) {
            // Digits map to 52..61, e.g. '0' becomes 52.
            DECODE_TABLE[i] = (byte) (i - '0' + 'z' - 'a' + 1 + 'Z' - 'A' + 1);
        }

        // '+' becomes 62 and '/' becomes 63.
        DECODE_TABLE['+'] = (byte) ('z' - 'a' + 1 + 'Z' - 'A' + 1 + '9' - '0' + 1);
        DECODE_TABLE['/'] = (byte) ('z' - 'a' + 1 + 'Z' - 'A' + 1 + '9' - '0' + 2);

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * <p>
     * Returns whether or not the <code>octect</code> is in the base 64
     * alphabet.
     * </p>
     *
     * @param octect
     *            The value to test
     * @return <code>true</code> if the value is defined in the the base 64
     *         alphabet, <code>false</code> otherwise.
     */
    public static boolean isValidChar(char octect) {
        // The range check must come first, because a char of 0x80 or above would index past
        // DECODE_TABLE.
        return octect < BYTE_RANGE && DECODE_TABLE[octect] != -1;
    }

    /**
     * Returns whether the character is the padding character.
     *
     * @param octect
     *            character to test
     * @return <code>true</code> if the character is the padding character
     */
    public static boolean isPadChar(char octect) {
        return octect == PAD_CHAR;
    }

    /**
     * Decodes a base64 encoded string, skipping ascii white space.
     *
     * @param encoded base64-encoded string to decode
     * @return decoded byte[], or null if the input is null or malformed
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        char[] base64Data = encoded.toCharArray();
        // Whitespace is compacted out in place. Chars past len are stale and must not be read.
        int len = stripWhitespace(base64Data);
        // After stripping, the length must be a multiple of 4, e.g. "QUJ" gives null.
        if (len % GROUP_SIZE != 0) {
            return null;
        }
        int numberQuadruple = (len / GROUP_SIZE);
        if (numberQuadruple == 0) {
            // Empty or whitespace-only input gives an empty array, not null.
            return new byte[0];
        }
        byte[] decodedData;
        byte b1, b2, b3, b4;
        char d1, d2, d3, d4;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for full groups and trimmed below if the last group is padded.
        decodedData = new byte[(numberQuadruple) * 3];
        // Every group but the last is decoded here. Only the last may carry '=', and a pad in an
        // earlier group fails isValidChar.
        for (; i < numberQuadruple - 1; i++) {
            if (!isValidChar(d1 = base64Data[dataIndex++])
                    || !isValidChar(d2 = base64Data[dataIndex++])
                    || !isValidChar(d3 = base64Data[dataIndex++])
                    || !isValidChar(d4 = base64Data[dataIndex++])) {
                return null;
            }
            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // Four 6-bit values make three bytes, e.g. "TWFu" is 19,22,5,46 and becomes 77,97,110
            // ("Man"). The byte casts drop the bits shifted past 8.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        if (!isValidChar(d1 = base64Data[dataIndex++]) || !isValidChar(d2 = base64Data[dataIndex++])) {
            return null;//if found "no data" just return null
        }

        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];

        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isValidChar(d3) || !isValidChar(d4)) {
            if (isPadChar(d3) && isPadChar(d4)) {
                // "xx==" carries 8 data bits, so the low 4 bits of the second char must be zero.
                // Otherwise the input is rejected as non-canonical.
                if ((b2 & 0xf) != 0)//last 4 bits should be zero
                {
                    return null;
                }
                // One byte for the last group, e.g. "TQ==" gives 77.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPadChar(d3) && isPadChar(d4)) {
                b3 = DECODE_TABLE[d3];
                // "xxx=" carries 16 data bits, so the low 2 bits of the third char must be zero.
                if ((b3 & 0x3) != 0)//last 2 bits should be zero
                {
                    return null;
                }
                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                // This is reached by a pad only in the third position, or by any other invalid
                // char.
                return null;//an invalid block
            }
        } else { //no PAD e.g 3cQl
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b4 | b3 << 6);

        }
        return decodedData;
    }

    /**
     * Remove ascii white space from the input array.
     * @param array the input array
     * @return the updated length of the array
     */
    public static int stripWhitespace(char[] array) {
        if (array == null) {
            return 0;
        }
        int p = 0;
        for (char c : array) {
            if (!isWhitespace(c)) {
                array[p++] = c;
            }
        }
        return p;
    }

    /**
     * Check if the input is an ascii white space character.
     * @param c input ascii value
     * @return true if input is an ascii white space character else false
     */
    public static boolean isWhitespace(char c) {
        // Only these four count as whitespace. Any other control char makes decode return null.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * <p>
     * Encodes binary data using the base64 algorithm.
     * </p>
     *
     * @param binaryData
     *            Array containing binary data to encode.
     * @return Base64-encoded data, or null if the input is null.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0) {
            return "";
        }
        int fewerThan24bits = lengthDataBits % THREE_BYTES_BITS;
        int numberTriplets = lengthDataBits / THREE_BYTES_BITS;
        // Example: 4 bytes is 32 bits, which is 1 triplet with 8 bits left over, giving 2 groups
        // of 8 chars.
        int nrOfQuadrupletGroups = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        int encodedDataLength = nrOfQuadrupletGroups * GROUP_SIZE;
        char[] encodedData = new char[encodedDataLength];
        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        int i = 0;
        for (i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);
            // >> on a negative byte copies the sign bit. XOR with 0xc0 clears the two copied bits
            // so val1 stays in 0..63, e.g. -1 gives 63.
            byte val1 = (byte) ((b1 & SIGNED_BYTE_MIN) == 0 ? b1 >> 2 : (b1) >> 2 ^ 0xc0);
            // The same for a 4-bit shift: 0xf0 clears the copied bits, so -1 gives 15.
            byte val2 = (byte) ((b2 & SIGNED_BYTE_MIN) == 0 ? b2 >> 4 : (b2) >> 4 ^ 0xf0);
            // For a 6-bit shift, 0xfc leaves only 0..3.
            byte val3 = (byte) ((b3 & SIGNED_BYTE_MIN) == 0 ? b3 >> 6 : (b3) >> 6 ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // k holds the low 2 bits of b1, which sit above the top 4 bits of b2.
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4 | val2];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2 | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == BITS_PER_BYTE) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x3);
            byte val1 = (byte) ((b1 & SIGNED_BYTE_MIN) == 0 ? b1 >> 2 : (b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // The second char holds b1's low 2 bits followed by four zero bits, which is the form
            // decode accepts.
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex] = PAD_CHAR;
        } else if (fewerThan24bits == TWO_BYTES_BITS) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);

            byte val1 = (byte) ((b1 & SIGNED_BYTE_MIN) == 0 ? b1 >> 2 : (b1) >> 2 ^ 0xc0);
            byte val2 = (byte) ((b2 & SIGNED_BYTE_MIN) == 0 ? b2 >> 4 : (b2) >> 4 ^ 0xf0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            // The third char holds b2's low 4 bits followed by two zero bits, which is the form
            // decode accepts.
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex] = PAD_CHAR;
        }
        return new String(encodedData);
    }
}
