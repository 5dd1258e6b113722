/*
 * Stateless string helpers for splitting, counting, trimming and small transformations. Most take
 * a non-null string without checking it; capitalize and join handle null explicitly.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

	/**
	 * The delimiter must be non-empty, as an empty one never advances the index. A trailing
	 * delimiter adds no final piece: split("a,,b,", ",", true) gives [a, "", b], and with false
	 * gives [a, b].
	 */
	public static List<String> split(String s, String delimiter, boolean allowEmpty) {
		List<String> rv = new ArrayList<String>();
		int lastDelimiterEnd = 0;
		while (lastDelimiterEnd < s.length()) {
			int delimiterIdx = s.indexOf(delimiter, lastDelimiterEnd);
			if (delimiterIdx == -1) {
				rv.add(s.substring(lastDelimiterEnd));
				break;
			} else {
				if (allowEmpty || (delimiterIdx > lastDelimiterEnd)) {
					rv.add(s.substring(lastDelimiterEnd, delimiterIdx));
				}
				lastDelimiterEnd = delimiterIdx + delimiter.length();
			}
		}
		return rv;
	}

	/**
	 * Any single character of delimiters ends a piece: splitByAnyOf("a b;;c", " ;", false) gives
	 * [a, b, c], and with true gives [a, b, "", c].
	 */
	public static List<String> splitByAnyOf(String s, String delimiters, boolean allowEmpty) {
		List<String> rv = new ArrayList<String>();
		int lastDelimiterEnd = 0;
		while (lastDelimiterEnd < s.length()) {
			int delimiterIdx = lastDelimiterEnd;
			while (delimiterIdx < s.length() && delimiters.indexOf(s.charAt(delimiterIdx)) == -1) {
				delimiterIdx++;
			}
			if ((allowEmpty || (delimiterIdx > lastDelimiterEnd))) {
				rv.add(s.substring(lastDelimiterEnd, delimiterIdx));
			}
			lastDelimiterEnd = delimiterIdx + 1;
		}
		return rv;
	}

	public static final String CHARSET_NAME = "utf8";
	public final static String HEX_CHARS = "0123456789ABCDEF";

	public static int countOccurrences(String s, String lookFor) {
		int count = 0;
		// A null or empty lookFor gives 0 without reading s.
		if ((lookFor != null) && (lookFor.length() != 0)) {
			while (true) {
				int idx = s.indexOf(lookFor);
				if (idx == -1) {
					return count;
				} else {
					count++;
					// Cutting s after each match counts only non-overlapping occurrences: "aaaa"
					// with "aa" counts 2.
					s = s.substring(idx + lookFor.length());
				}
			}
		} else {
			return 0;
		}
	}

	public static String removeExtension(String s) {
		// Cuts at the last dot anywhere in the string, so "dir.v2/file" becomes "dir" and
		// ".hidden" becomes empty.
		int idx = s.lastIndexOf('.');
		if (idx < 0) {
			return s;
		} else {
			return s.substring(0, idx);
		}
	}

	public static String nullToEmpty(String s) {
		// Only the literal text "null" becomes empty; a real null is returned unchanged.
		if ("null".equals(s)) {
			return "";
		} else {
			return s;
		}
	}

	public static int skipWhitespace(String s, int idx) {
		while (idx < s.length() && isWhitespace(s.charAt(idx))) idx++;
		return idx;
	}

	public static boolean isWhitespace(char c) {
		// Only these four ASCII characters count as whitespace.
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	public static int leadingWhitespaceLength(String toTokenize) {
		return skipWhitespace(toTokenize, 0);
	}

	public static String removeCarriageReturns(String key) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			final char ch = key.charAt(i);
			if (ch != '\r') {
				sb.append(ch);
			}
		}
		// trim also strips spaces and other control characters at both ends, not only carriage
		// returns.
		return sb.toString().trim();
	}

	public static String firstWord(String s) {
		String rv = s.trim();
		// Only a space splits words, so a tab stays inside the first word.
		int idx = rv.indexOf(' ');
		if (idx == -1) {
			return rv;
		} else {
			return rv.substring(0, idx);
		}
	}

	public static String extractPath(String URL) {
		if (URL.startsWith("http://")) {
			URL = URL.substring(7);
		} else if (URL.startsWith("https://")) {
			URL = URL.substring(8);
		}
		for (int i = 0; i < URL.length(); i++) {
			if (URL.charAt(i) == '/') {
				URL = URL.substring(i);
				break;
			}
		}
		return URL;
	}

	public static String digitsOnly(String in) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < in.length(); i++) {
			final char ch = in.charAt(i);
			if ((ch >= '0') && (ch <= '9')) {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	public static String substringBeforeAnyOf(String s, String delimiters) {
		int i = 0;
		for (; i < s.length(); i++) {
			if (delimiters.indexOf(s.charAt(i)) != -1) {
				break;
			}
		}
		return s.substring(0, i);
	}

	public static String safeSubstring(String s, int start, int end) {
		// Clamps start and end only against the string's bounds, not against each other, so start
		// above end, a negative end or a start past the length still throws.
		if (start < 0) start = 0;
		if (end > s.length()) end = s.length();
		return s.substring(start, end);
	}
	public static String capitalize(String s) {
		// Null or empty gives empty; only the first character is changed.
		if (s == null || s.length() == 0){
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
	public static String join(List<String> list, char splitter, boolean allowEmpty) {
		// A null list gives "" when allowEmpty and null otherwise; for a non-null list allowEmpty
		// has no effect, and null elements appear as "null".
		if (list == null && allowEmpty) return "";
		else if (list == null && !allowEmpty) return null;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			builder.append(list.get(i));
			if (i < list.size() - 1) {
				builder.append(splitter);
			}
		}
		return builder.toString();
	}
}
