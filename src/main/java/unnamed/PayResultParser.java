/*
 * Checks the order that comes back from the payment SDK against a key. It cuts out the text
 * between "result={" and the last '}', splits it at &sign=", and compares the quoted sign with md5
 * of the part before it plus the key.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks the signature of the order the payment SDK echoes in "result={...}": the part before
 * &sign="..." signed as md5(part + key). verify: 0 no key to check with, 1 unsigned or wrong, 2 good.
 */
public final class PayResultParser {
	private final String content;

	public PayResultParser(String content) {
		this.content = content;
	}

	public int verify(String key) {
		int start = content.indexOf("result={");
		int end = content.lastIndexOf('}');
		// The missing-key check comes before the content checks, so a null key gives 0 even for
		// unsigned content.
		if (key == null || key.length() == 0)
			return 0;
		// Worked example: content `result={a=1&sign="xyz"}` gives order `a=1&sign="xyz"` and at =
		// 3.
		if (start < 0 || end < start + 8)
			return 1;
		String order = content.substring(start + 8, end);
		int at = order.indexOf("&sign=\"");
		if (at < 0)
			return 1;
		// Continuing the example, sign is `xyz"` here and `xyz` after the next line. It is
		// compared, ignoring case, with md5("a=1" + key).
		String sign = order.substring(at + 7);
		// With no closing quote the sign becomes "", which a 32-digit digest never equals, so the
		// result is 1.
		sign = sign.substring(0, Math.max(sign.indexOf('"'), 0));
		return md5(order.substring(0, at) + key).equalsIgnoreCase(sign) ? 2 : 1;
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x pads with zeros on the left because BigInteger drops leading zero bytes; a
			// digest starting 0x0a still gives all 32 hex digits.
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			// Java requires MD5 and UTF-8 to be present, so the exception is wrapped as an
			// unchecked one rather than declared.
			throw new IllegalStateException(e);
		}
	}
}
