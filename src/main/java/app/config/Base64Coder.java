package app.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Coder {

	// Mapping table from 6-bit nibbles to Base64 characters.
	public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Decodes a Base64 encoded string and writes the decoded bytes to a
	 * stream. Whitespace between groups of four characters is skipped.
	 *
	 * @param in
	 *            A string containing the Base64 encoded data.
	 * @param out
	 *            An OutputStream where the decoded data should be written.
	 * @throws IOException
	 */
	public static void decodeToStream(String in, OutputStream out) throws IOException {
		// Each pass reads four characters with no bounds check, so non-blank input must come in
		// complete groups of four.
		for (int ix = 0, end = in.length(); ix < end;) {
			// Skip whitespace.
			while ((ix < end) && (in.charAt(ix) <= ' '))
				ix++;

			// See if we're at the end.
			if (ix == end)
				break;

			// Get 4 characters and convert to 24 bits.
			int tri = (sextetValue(in.charAt(ix++)) << 18) + (sextetValue(in.charAt(ix++)) << 12) + (sextetValue(in.charAt(ix++)) << 6)
					+ (sextetValue(in.charAt(ix++)));

			// Add the bytes
			out.write((tri >> 16) & 0xff);
			// Padding in the third position means the group holds one byte, e.g. "QQ==" gives only
			// 0x41.
			if (in.charAt(ix - 2) == '=')
				break;
			out.write((tri >> 8) & 0xff);
			if (in.charAt(ix - 1) == '=')
				break;
			out.write(tri & 0xff);
		}
	}

	/**
	 * Decodes a string from Base64 format and returns the decoded byte
	 * array.
	 *
	 * @param in
	 *            A string containing the Base64 encoded data.
	 * @return A byte array containing the decoded data bytes.
	 */
	public static byte[] decode(String in) {

		// Decode all of characters from the string.
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			decodeToStream(in, baos);
			return baos.toByteArray();

		} catch (IOException ex) {

		} finally {
			if (baos != null)
				try {
					baos.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
		}
		// Reached only after an IOException; bad characters surface as sextetValue's exception
		// instead.
		throw new RuntimeException();
	}

	/*-*********************************************************************
	  -* To sextet value.
	  -*
	  -* @param c is the subject character.
	  -* @return the sextet value.
	  -***********************************************************************/
	public static int sextetValue(char c) {
		if (c >= 'A' && c <= 'Z') return c - 65;
		if (c >= 'a' && c <= 'z') return c - 97 + 26;
		if (c >= '0' && c <= '9') return c - 48 + 26 + 26;

		switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				// Padding counts as zero bits; the decoder stops before writing the bytes it would
				// fill.
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + c);
		}
	}

	/**
	 * Encodes a byte array into Base64 format. A blank is appended after
	 * every 60 output characters.
	 *
	 * @param in
	 *            An array containing the data bytes to be encoded.
	 * @return A String with the Base64 encoded data.
	 */
	public static String encode(byte[] in) {
		int iLen = in.length;
		StringBuffer out = new StringBuffer((iLen * 3) / 2); // output buffer
		// size
		int lastFull = iLen - 3;
		int ip = 0;
		int oB = 0;
		// encode all complete groups of three bytes
		while (ip <= lastFull) {
			int tri = (in[ip] & 0xff) << 16 | (in[ip + 1] & 0xff) << 8 | in[ip + 2] & 0xff;
			out.append(ALPHABET[(tri >> 18) & 0x3F]);
			out.append(ALPHABET[(tri >> 12) & 0x3F]);
			out.append(ALPHABET[(tri >> 6) & 0x3F]);
			out.append(ALPHABET[tri & 0x3F]);
			ip += 3;
			// 15 groups of 4 characters make 60; the blank falls between groups, where the decoder
			// skips it.
			if (++oB >= 15) { // separate every 60 characters with a blank
				out.append(" ");
				oB = 0;
			}
		}

		// Two bytes give three characters, e.g. 0x41 0x42 encodes as "QUI=".
		if (ip == iLen - 2) {
			// two bytes left, one padding sign
			int i0 = (in[ip] & 0xff) << 16;
			ip++;
			int i1 = ((in[ip] & 0xff) << 8) | i0;
			out.append(ALPHABET[(i1 >> 18) & 0x3F]);
			out.append(ALPHABET[(i1 >> 12) & 0x3F]);
			out.append(ALPHABET[(i1 >> 6) & 0x3F]);
			out.append("=");
		} else if (ip == iLen - 1) {
			// only one single byte left, two padding signs
			int i0 = (in[ip] & 0xff) << 16;
			out.append(ALPHABET[(i0 >> 18) & 0x3F]);
			out.append(ALPHABET[(i0 >> 12) & 0x3F]);
			out.append("==");
		}

		return out.toString();
	}

}// Base64Coder
