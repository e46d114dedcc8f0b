package com.ralmetro.ble.libcomx.util;

/**
 * Parser for HEX string, allow "000000", "0x00000000", or "00(000(00))00"
 */
public class HexStringParser {

	/**
	 * Parse HEX string, allow "000000", "0x00000000", or "00(000(00))00"
	 * 
	 * @param s
	 *            source string
	 * @param out
	 *            the parsed output value
	 * @return number of bytes parsed
	 */
	public static int parse(CharSequence s, byte[] out, int offset, int size) {
		// Null input, a negative offset or a size below one writes nothing and returns 0.
		if (s == null || out == null || offset < 0 || size < 1) {
			return 0;
		}

		int value = 0;
		int totalHalfByteCount = 0;
		int parsedCount = 0;

		final int length = s.length();
		// Writes stop at out.length even when offset + size goes past it, and an offset at or past
		// that bound parses nothing.
		final int limit = offset + size > out.length ? out.length : offset + size;

		for (int p = 0; p < length && offset < limit; ++p) {
			char c = s.charAt(p);

			// Everything inside parentheses, nested groups included, is skipped. An unclosed '('
			// skips the rest of the string.
			if (c == '(') {
				// search next matched ')'
				int stack = 1;
				p++;
				for (; p < length; ++p) {
					c = s.charAt(p);
					if (c == '(') {
						stack++;
					} else if (c == ')') {
						stack--;
						if (stack <= 0) {
							break;
						}
					}
				}
				continue;
			}

			// remove 0x0 & 0X0
			if (c == '0' && p + 1 < length) {
				// Any '0' directly followed by x or X is dropped together with it, wherever it
				// occurs, so "0x1F" yields the single byte 0x1F.
				char next = s.charAt(p + 1);
				if (next == 'x' || next == 'X') {
					p += 1;
					continue;
				}
			}

			// process HEX char 0~F
			if (c >= '0' && c <= '9') {
				value <<= 4;
				totalHalfByteCount++;
				value |= (c - '0');
			} else if (c >= 'A' && c <= 'F') {
				value <<= 4;
				totalHalfByteCount++;
				value |= (c - 'A' + 10);
			} else if (c >= 'a' && c <= 'f') {
				value <<= 4;
				totalHalfByteCount++;
				value |= (c - 'a' + 10);
			} else {
				// Other characters, such as spaces or colons, are ignored and do not split a digit
				// pair.
				continue;
			}
			if (totalHalfByteCount >= 2) {
				out[offset] = (byte) (value & 0xFF);
				offset += 1;
				parsedCount += 1;
				totalHalfByteCount = 0;
				value = 0;
			}
		}
		// An odd trailing digit becomes its own byte holding only the low nibble: "ABC" gives
		// 0xAB, 0x0C and returns 2.
		if (totalHalfByteCount == 1 && offset < limit) {
			out[offset] = (byte) (value & 0x0F);
			parsedCount += 1;
		}

		return parsedCount;
	}

	/**
	 * Parse HEX string, allow "000000", "0x00000000", or "00(000(00))00"
	 * 
	 * @param s
	 *            source string
	 * @param offset
	 *            parsing start offset
	 * @param size
	 *            number of chars to be parsed
	 * @return the parsed value
	 */
	public static int parseInt(CharSequence s, int offset, int size) {
		if (s == null || offset < 0 || size < 1) {
			return 0;
		}

		int value = 0;

		final int length = s.length();
		// offset and size count characters of s, clamped to its length.
		final int limit = offset + size > length ? length : offset + size;

		for (int p = offset; p < limit; ++p) {
			char c = s.charAt(p);

			if (c == '(') {
				// search next matched ')'
				int stack = 1;
				p++;
				for (; p < limit; ++p) {
					c = s.charAt(p);
					if (c == '(') {
						stack++;
					} else if (c == ')') {
						stack--;
						if (stack <= 0) {
							break;
						}
					}
				}
				continue;
			}

			// remove 0x0 & 0X0
			if (c == '0' && p + 1 < limit) {
				char next = s.charAt(p + 1);
				if (next == 'x' || next == 'X') {
					p += 1;
					continue;
				}
			}

			// process HEX char 0~F
			if (c >= '0' && c <= '9') {
				// Digits accumulate in an int, so only the last eight hex digits survive. "0x1A"
				// gives 26.
				value <<= 4;
				value |= (c - '0');
			} else if (c >= 'A' && c <= 'F') {
				value <<= 4;
				value |= (c - 'A' + 10);
			} else if (c >= 'a' && c <= 'f') {
				value <<= 4;
				value |= (c - 'a' + 10);
			}
		}

		return value;
	}

	public static int parseInt(CharSequence s) {
		if (s == null || s.length() == 0) {
			return 0;
		}
		return parseInt(s, 0, s.length());
	}
}
