/*
 * Collects stateless static helpers; the only field is a one-byte XOR key. They cover system
 * checks (notification permission, the app settings screen, whether a package is installed), byte
 * arithmetic (checksums, big-endian int and short conversion, hex), GBK decoding with letter
 * lookup, delimiter splitting and joining, null-tolerant JSON reads, and text measuring and number
 * formatting. Public methods do not call one another. firstLetters feeds bytesToText, which calls
 * codeToLetter and inRange. splitToList and splitToStringList go through splitString and its two
 * scanning helpers, and several byte methods share toUnsignedInt.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NumberUtils {

	/**
	 * Key for xorDecodeGbk: the char 'U' widens to the int 0x55, and each byte is XORed with it.
	 */
	static final int XOR_KEY = 'U';
	
	/**
	 * Builds an intent for the system application-details screen of this package and starts it;
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch it.
	 */
	public static void openAppSettings(Context context) {
		androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int sdkInt = Build.VERSION.SDK_INT;
		// From API 9 the settings action with a package: URI is used; the older branch names the
		// settings component directly and passes the package as an extra.
		if (sdkInt >= Build.VERSION_CODES.GINGERBREAD) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		} else if (sdkInt <= Build.VERSION_CODES.FROYO) {
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
			intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
		}
		context.startActivity(intent);
	}

	/**
	 * On API 26+ an importance of IMPORTANCE_NONE answers false at once; otherwise the app-ops
	 * mode decides. A failure anywhere in the reflection is logged and yields false.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static boolean isNotificationEnabled(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (n.getImportance() == NotificationManager.IMPORTANCE_NONE)
				return false;
		}
		AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;
		try {
			// checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
			Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
					String.class);
			Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
			// The field is static, so the object passed to get is ignored; the op number is read
			// at run time instead of being written into the code.
			int value = (Integer) opPostNotificationValue.get(Integer.class);
			// checkOpNoThrow returns the mode as an Integer; only MODE_ALLOWED counts as enabled,
			// so every other mode answers false.
			return ((Integer) checkOpNoThrowMethod.invoke(appOpsMgr, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Asks the package manager for one fixed package name; the lookup throws when it is absent,
	 * and that exception becomes false.
	 */
	public static boolean isWeChatInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 1);
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

	/**
	 * Adds unsigned bytes with an end-around carry kept to 8 bits; null or empty input gives 0.
	 */
	public static byte checksum(byte[] data) {
		if ((data == null) || (data.length == 0)) {
			return 0;
		}
		short sum = 0;
		int length = data.length;
		for (int i = 0; i < length; i++) {
			sum = (short) (sum + toUnsignedInt(data[i]));
			// fold the carry out of the low byte back into it
			int high = (sum & 0xFF00) >> 8;
			if (high != 0) {
				// The fold keeps sum within 0..0xFF after each byte. Example: sum 0xFF plus byte
				// 0x02 is 0x101; high is 1, so sum becomes 0x01 + 1 = 0x02. The largest case, 0xFF
				// + 0xFF = 0x1FE, folds to 0xFF.
				sum = (short) ((char) high + (sum & 0xFF));
			}
		}
		sum = (short) (sum & 0xFF);
		// Sums above 0x7F come back as negative bytes, e.g. 0xFF as -1.
		return (byte) sum;
	}

	/**
	 * XORs the caller's array in place, so src is changed, then decodes it as GBK; if the charset
	 * is unsupported the empty string is returned.
	 */
	public static String xorDecodeGbk(byte[] src) {
		int length = src.length;

		for (int i = 0; i < length;) {
			src[i] = (byte) (src[i] ^ XOR_KEY);

			i++;
		}

		String ret = "";
		try {
			ret = new String(src, 0, src.length, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * A byte with the high bit set is joined with the next byte into a 16-bit code and replaced by
	 * the letter codeToLetter gives. Other bytes are appended as single chars. Null input gives
	 * null.
	 */
	private static String bytesToText(byte[] bytes) {
		if (bytes == null) {
			return null;
		}

		byte ch1, ch2;
		int code = 0;
		StringBuffer buffer = new StringBuffer();
		int n = 0;
		for (n = 0; n < bytes.length; n++) {
			if (bytes[n] < 0) {
				// a negative byte starts a two-byte GBK character
				ch1 = bytes[n];
				n++;
				ch2 = bytes[n];
				// Example: bytes 0xB0, 0xA1 give (0xB0 << 8) | 0xA1 = 45217, which codeToLetter
				// maps to 'A'.
				code = (ch1 & 0xFF) << 8;
				code = code | (ch2 & 0xFF);
				buffer.append(codeToLetter(code));
			} else {
				buffer.append((char) bytes[n]);
			}
		}
		return buffer.toString();
	}

	/**
	 * Encodes text as GBK and hands the bytes to bytesToText; if encoding fails, bytes is null and
	 * the result is null.
	 */
	public static String firstLetters(String text) {
		byte[] bytes;
		try {
			bytes = text.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			bytes = null;
		}
		return bytesToText(bytes);
	}

	/**
	 * Null or blank text gives 0; other text is trimmed and parsed, so non-numeric text still
	 * throws NumberFormatException.
	 */
	static int parseIntSafe(String text) {
		if (text == null) {
			return 0;
		}
		text = text.trim();
		if (text.length() <= 0) {
			return 0;
		} else {
			return Integer.parseInt(text);
		}
	}

	/**
	 * Null, empty or unparseable text all give 0. The text is not trimmed, so " 5" also yields 0.
	 */
	public static long parseLongSafe(String text) {
		long id = 0;
		if (text != null && text.length() != 0) {
			try {
				id = Long.parseLong(text);
			} catch (Exception e) {
			}
		}
		return id;
	}

	/**
	 * Copies every char except U+0000 into a new string.
	 */
	public static String removeNulChars(String src) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < src.length(); i++) {
			if (src.charAt(i) != 0x0) {
				result.append(src.charAt(i));
			}
		}
		return result.toString();
	}

	/**
	 * Reads the first 16 characters as 8 hex pairs, high nibble first; it needs at least 16
	 * characters and ignores any beyond them. Example: "0A" as the first pair gives result[0] =
	 * 0x0A.
	 */
	public static byte[] hexToBytes(String s) {
		byte[] result = new byte[8];
		byte[] bytes = s.getBytes();

		for (int i = 0; i < 8; i++) {
			result[i] = hexPairToByte(bytes[(i * 2)], bytes[(i * 2 + 1)]);
		}

		return result;
	}

	/**
	 * The first pass uses Unicode digit and letter classes to require at least one of each; the
	 * regex then requires only ASCII letters and digits. Example: "abc1" gives true, "abc" gives
	 * false, and empty text gives false.
	 */
	public static boolean isAlphanumericMixed(String text) {
		int digit = 0;
		int letter = 0;

		for (int i = 0; i < text.length(); i++) {
			if (Character.isDigit(text.charAt(i))) {
				digit = 1;
			}

			if (Character.isLetter(text.charAt(i))) {
				letter = 1;
			}
		}

		if (digit == 0 || letter == 0) {
			return false;
		}

		String regex = "^[a-zA-Z0-9]+$";
		return text.matches(regex);
	}

	public static int bytesToIntBigEndian(byte[] bytes) {
		if ((bytes == null) || (bytes.length == 0)) {
			return 0;
		}

		int ret = 0;
		int n = bytes.length;
		byte by;

		for (int i = 0; i < n; i++) {
			by = bytes[i];
			// The first byte is the most significant. Example: {0x01, 0x02} gives (0x01 << 8) |
			// 0x02 = 258; up to 4 bytes, each lands in its own 8-bit slot.
			ret |= (by & 0xFF) << (n - 1 - i) * 8;
		}
		return ret;
	}

	public static boolean isDigitChar(char c) {
		if ((c >= '0') && (c <= '9'))
			return true;
		return false;
	}

	/**
	 * Splits on every delimiter into count + 1 fields and keeps empty ones; null or empty input
	 * gives null. Example: "a,,b" with ',' gives ["a", "", "b"], and "a," gives ["a", ""].
	 */
	private static String[] splitString(String strText, char delimiter) {
		if ((strText == null) || (strText.length() == 0)) {
			return null;
		}

		int len = strText.length();
		int lastPos = 0;

		int count = countCharInPrefix(strText, delimiter, len);

		String[] strings = new String[count + 1];

		for (int i = 0; i < strings.length; i++) {
			// Each pass rescans from the start for the i-th delimiter; the last field gets len
			// back, so substring runs to the end.
			int nextPos = indexOfCharInRange(strText, delimiter, i, len);
			String res = strText.substring(lastPos, nextPos);
			strings[i] = res;

			lastPos = nextPos + 1;

			// Past the last field lastPos is len + 1; stopping here keeps a later substring from
			// starting beyond the text.
			if (lastPos > len)
				break;
		}

		return strings;
	}

	// Index of the given occurrence (0-based) of ch within the first end chars, or end if there is none.
	private static int indexOfCharInRange(String text, char ch, int occurrence, int end) {
		if (text == null)
			return 0;

		// Clamps end to the text length so charAt stays in range.
		if (text.length() <= end)
			end = text.length();

		int index = 0;
		int i = 0;
		while (i < end) {
			char cTmp = text.charAt(i);
			if (cTmp == ch) {
				if (occurrence == 0)
					return index;

				occurrence--;
			}
			index++;
			i++;
		}

		return index;
	}

	/**
	 * Counts ch among the first end chars, with end clamped to the length; null text gives 0.
	 */
	private static int countCharInPrefix(String text, char ch, int end) {
		if (text == null)
			return 0;

		if (text.length() <= end)
			end = text.length();

		int count = 0;
		for (int i = 0; i < end; i++) {
			char cTmp = text.charAt(i);
			if (cTmp == ch) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Copies the list into an array for joinStrings; a null list gives null, unlike joinStrings,
	 * which gives "" for null.
	 */
	public static String joinList(ArrayList<String> texts, String separator) {
		if (texts != null) {
			String[] join = new String[texts.size()];
			for (int i = 0; i < join.length; i++) {
				join[i] = texts.get(i);
			}
			return joinStrings(join, separator);
		}
		return null;
	}

	/**
	 * Puts the separator between elements only, with none trailing. Example: ["a", "b"] with ","
	 * gives "a,b".
	 */
	private static String joinStrings(String[] texts, String spliter) {
		if (texts == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < texts.length; i++) {
			buffer.append(texts[i]);
			if (i != (texts.length - 1)) {
				buffer.append(spliter);
			}
		}
		return buffer.toString();
	}

	/**
	 * Each ASCII byte becomes a one-char string decoded with a 0x prefix into a nibble 0..15. The
	 * high nibble is shifted left 4 and XOR joins the two, since their bits do not overlap.
	 * Example: 'F', 'F' gives 0xF0 ^ 0x0F = 0xFF, stored as -1. A non-hex char throws
	 * NumberFormatException.
	 */
	private static byte hexPairToByte(byte b1, byte b2) {
		String s1 = new String(new byte[] { b1 });
		String s2 = new String(new byte[] { b2 });

		byte c1 = Byte.decode("0x" + s1).byteValue();
		byte c2 = Byte.decode("0x" + s2).byteValue();

		byte tmp = (byte) (c1 << 4);
		byte b = (byte) (tmp ^ c2);
		return b;
	}

	// Maps the GBK code of a Chinese character to the initial letter of its pinyin.
	private static char codeToLetter(int code) {
		// The ranges are inclusive, ordered and adjacent, so at most one branch matches. Codes
		// below 45217 or above 55289 return '\0', and no range yields I, U or V.
		char ch = '\000';
		if (inRange(45217, 45252, code)) {
			ch = 'A';
		} else if (inRange(45253, 45760, code)) {
			ch = 'B';
		} else if (inRange(45761, 46317, code)) {
			ch = 'C';
		} else if (inRange(46318, 46825, code)) {
			ch = 'D';
		} else if (inRange(46826, 47009, code)) {
			ch = 'E';
		} else if (inRange(47010, 47296, code)) {
			ch = 'F';
		} else if (inRange(47297, 47613, code)) {
			ch = 'G';
		} else if (inRange(47614, 48118, code)) {
			ch = 'H';
		} else if (inRange(48119, 49061, code)) {
			ch = 'J';
		} else if (inRange(49062, 49323, code)) {
			ch = 'K';
		} else if (inRange(49324, 49895, code)) {
			ch = 'L';
		} else if (inRange(49896, 50370, code)) {
			ch = 'M';
		} else if (inRange(50371, 50613, code)) {
			ch = 'N';
		} else if (inRange(50614, 50621, code)) {
			ch = 'O';
		} else if (inRange(50622, 50905, code)) {
			ch = 'P';
		} else if (inRange(50906, 51386, code)) {
			ch = 'Q';
		} else if (inRange(51387, 51445, code)) {
			ch = 'R';
		} else if (inRange(51446, 52217, code)) {
			ch = 'S';
		} else if (inRange(52218, 52697, code)) {
			ch = 'T';
		} else if (inRange(52698, 52979, code)) {
			ch = 'W';
		} else if (inRange(52980, 53688, code)) {
			ch = 'X';
		} else if (inRange(53689, 54480, code)) {
			ch = 'Y';
		} else if (inRange(54481, 55289, code)) {
			ch = 'Z';
		}

		return ch;
	}

	private static boolean inRange(int left, int right, int value) {
		return (value >= left) && (value <= right);
	}

	/**
	 * Adds 256 to negative bytes, e.g. -1 gives 255; this matches toUnsignedInt.
	 */
	public static int toUnsigned(byte variablesByte) {
		if (variablesByte < 0)
			return 256 + variablesByte;
		return variablesByte;
	}

	private static int toUnsignedInt(byte b) {
		return b & 0xFF;
	}

	/**
	 * Sorts in place by exchange: after pass i, arr[i] holds the smallest of the remaining
	 * elements, and the cost is quadratic.
	 */
	public static void sortAscending(int[] arr) {
		int tmp = 0;
		for (int i = 0; i < arr.length; i++) {
			for (int j = i + 1; j < arr.length; j++) {
				if (arr[i] > arr[j]) {
					tmp = arr[i];
					arr[i] = arr[j];
					arr[j] = tmp;
				}
			}
		}
	}

	/**
	 * A null list gives null; otherwise elements are copied in order.
	 */
	public static String[] toStringArray(ArrayList<String> strings) {
		if (strings != null) {
			String[] ret = new String[strings.size()];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = strings.get(i);
			}
			return ret;
		}
		return null;
	}

	/**
	 * Null or empty input gives an empty array; otherwise String.split applies, which drops
	 * trailing empty strings.
	 */
	public static String[] splitByRegex(String source, String regex) {
		if ((source == null) || (source.length() == 0)) {
			return new String[0];
		}
		return source.split(regex);
	}

	/**
	 * Sums bytes as unsigned values. Example: {0xFF, 0x01} gives 256.
	 */
	public static int sumBytes(byte[] bytes) {
		if ((bytes == null) || (bytes.length == 0)) {
			return 0;
		}
		int sum = 0;
		int length = bytes.length;

		for (int i = 0; i < length; i++) {
			sum += toUnsignedInt(bytes[i]);
		}

		return sum;
	}

	public static int countChar(byte[] bytes, char ch) {
		if ((bytes == null) || (bytes.length == 0)) {
			return 0;
		}
		int sum = 0;
		int length = bytes.length;

		for (int i = 0; i < length; i++) {
			byte b = bytes[i];
			// The byte widens to -128..127, so a char above 0x7F can never match.
			if (b == ch)
				sum++;
		}

		return sum;
	}

	/**
	 * Sums the first position bytes as unsigned; a position longer than the array gives 0.
	 */
	public static int sumBytesUpTo(byte[] bytes, int position) {
		int sum = 0;
		if ((bytes == null) || (bytes.length < position)) {
			return 0;
		}

		for (int i = 0; i < position; i++) {
			sum += toUnsignedInt(bytes[i]);
		}

		return sum;
	}

	/**
	 * Returns the index of occurrence n (0-based), or bytes.length if there are fewer; null or
	 * empty input gives -1. Example: {'a', 'b', 'a'}, 'a', n = 1 gives 2.
	 */
	public static int indexOfCharNth(byte[] bytes, char ch, int n) {
		if ((bytes == null) || (bytes.length == 0)) {
			return -1;
		}

		int index = 0;

		int length = bytes.length;
		for (int i = 0; i < length; i++) {
			if (bytes[i] == ch) {
				if (n == 0) {
					return index;
				}
				n--;
			}

			index++;
		}

		return index;
	}

	/**
	 * Null or blank text gives 0; other text is trimmed and parsed, and bad text throws
	 * NumberFormatException.
	 */
	public static float parseFloatSafe(String s) {
		if (s == null) {
			return 0;
		}
		s = s.trim();
		if (s.length() <= 0) {
			return 0f;
		} else {
			return Float.parseFloat(s);
		}
	}

	public static int bytesToInt(byte a, byte b, byte c, byte d) {
		int A = toUnsignedInt(a);
		int B = toUnsignedInt(b);
		int C = toUnsignedInt(c);
		int D = toUnsignedInt(d);
		int num = 0;
		// The int overflow wraps to the two's-complement pattern. Example: four 0xFF bytes give
		// -1.
		num += A * 256 * 256 * 256;
		num += B * 256 * 256;
		num += C * 256;
		num += D;
		return num;
	}

	/**
	 * Big-endian: byte i takes the value shifted right by 24, 16, 8, then 0. Example: 0x01020304
	 * gives {1, 2, 3, 4}, the inverse of bytesToInt.
	 */
	public static byte[] intToBytes(int value) {
		byte[] src = new byte[4];
		for (int i = 0; i < 4; i++) {
			int offset = (4 - (i + 1)) * 8;
			src[i] = (byte) (value >> offset & 0xFF);
		}
		return src;
	}

	public static byte[] shortToBytes(short value) {
		byte[] src = new byte[2];
		for (int i = 0; i < 2; i++) {
			int offset = (2 - (i + 1)) * 8;
			// The short is sign-extended before the shift, but the mask keeps 8 bits. Example:
			// (short) -2 gives {0xFF, 0xFE}.
			src[i] = (byte) (value >> offset & 0xFF);
		}
		return src;
	}

	/**
	 * A null list gives null; a null element throws when it is unboxed.
	 */
	public static int[] toIntArray(ArrayList<Integer> integers) {
		if (integers != null) {
			int[] ret = new int[integers.size()];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = integers.get(i).intValue();
			}
			return ret;
		}
		return null;
	}

	/**
	 * A null array gives an empty list.
	 */
	public static ArrayList<Integer> toIntegerList(int[] arr) {
		ArrayList<Integer> result = new ArrayList<>();
		if (arr != null) {
			int length = arr.length;
			for (int i = 0; i < length; i++) {
				int value = arr[i];
				result.add(Integer.valueOf(value));
			}
		}
		return result;
	}

	/**
	 * A null array gives an empty list; elements keep their order.
	 */
	public static ArrayList<String> toArrayList(String[] strings) {
		ArrayList result = new ArrayList();
		if (strings != null) {
			int length = strings.length;
			for (int i = 0; i < length; i++) {
				String string = strings[i];
				result.add(string);
			}
		}
		return result;
	}

	/**
	 * A missing key, or a value whose string form is "null", gives ""; a null json also gives "".
	 */
	public static String optJsonString(String key, JSONObject json) {
		if (json == null) {
			return "";
		}
		String result = json.optString(key, "");
		if ((result == null) || (result.equals("null"))) {
			return "";
		}
		return result;
	}

	/**
	 * A missing, non-numeric or NaN value becomes 0. The value is rounded to two decimals by
	 * formatting with Locale.US, which keeps a '.' that parseDouble accepts. Example: 3.14159
	 * becomes "3.14", then 3.14.
	 */
	@SuppressLint({ "DefaultLocale" })
	public static double optJsonDouble(String key, JSONObject json) {
		if (json == null) {
			return 0.0D;
		}
		double result = json.optDouble(key, 0.0D);

		return Double.parseDouble(String.format(Locale.US, "%.2f", new Object[] {
				Double.valueOf(!Double.isNaN(result) ? result : 0.0D)
		}));
	}

	/**
	 * Rounds to two decimals the same way as optJsonDouble, then parses to the nearest float.
	 */
	@SuppressLint({ "DefaultLocale" })
	public static float optJsonFloat(String key, JSONObject json) {
		if (json == null) {
			return 0.0F;
		}
		double result = json.optDouble(key, 0.0D);

		return Float.parseFloat(String.format(Locale.US, "%.2f", new Object[] {
				Double.valueOf(!Double.isNaN(result) ? result : 0.0D)
		}));
	}

	/**
	 * Reads the value as a string, so numbers and quoted digits both parse. A missing key gives 0;
	 * a decimal such as 1.5 or other non-integer text throws NumberFormatException.
	 */
	public static long optJsonLong(String key, JSONObject json) {
		if (json == null) {
			return 0L;
		}
		String result = json.optString(key, "");
		if ((result == null) || (result.length() == 0)) {
			return 0L;
		}
		return Long.parseLong(result);
	}

	/**
	 * json must be non-null; a missing or non-numeric key gives 0.
	 */
	public static int optJsonInt(String key, JSONObject json) {
		return json.optInt(key, 0);
	}

	/**
	 * json must be non-null; a string form of "null" gives "", and a missing key gives "".
	 */
	public static String optStringNoNull(JSONObject json, String key) {
		String defaultValue = "";
		if (json.optString(key, "").equals("null")) {
			return "";
		}
		return json.optString(key, defaultValue);
	}

	/**
	 * Ascent is negative, so descent - ascent is the full line extent, rounded up to whole pixels.
	 */
	public static int textHeight(float textSizeInPx) {
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSizeInPx);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * Measures the tight glyph bounds with a default Paint at its default text size, not the
	 * advance width.
	 */
	public static int textWidth(String text) {
		Paint textPaint = new Paint();
		Rect rect = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}

	/**
	 * Below 1000 the value is cut to whole meters: 999.9 gives "999米". Otherwise it gives
	 * kilometers to one decimal: 1500 gives "1.5公里". The format uses the default locale.
	 */
	@SuppressLint({ "DefaultLocale" })
	public static String formatDistance(float meter) {
		if (meter < 1000.0F) {
			return (int) meter + "米";
		}
		return String.format("%.1f", new Object[] {
				Double.valueOf(meter / 1000.0D)
		}) + "公里";
	}

	/**
	 * Null or empty text gives an empty list; otherwise it holds the splitString fields, empty
	 * ones included.
	 */
	public static ArrayList<String> splitToList(String target, char ch) {
		ArrayList result = new ArrayList();
		if ((target == null) || (target.length() <= 0)) {
			return result;
		}
		String[] items = splitString(target, ch);
		Collections.addAll(result, items);
		return result;
	}

	/**
	 * Same steps as splitToList.
	 */
	public static ArrayList<String> splitToStringList(String json, char spliter) {
		ArrayList result = new ArrayList();
		if ((json == null) || (json.length() <= 0)) {
			return result;
		}
		String[] items = splitString(json, spliter);
		Collections.addAll(result, items);
		return result;
	}

	/**
	 * Returns false at the first char that is not 0–9, so true means all ASCII digits and a length
	 * of at least at. Example: "123" with at = 3 gives true, and "12a" gives false.
	 */
	public static boolean isDigitsAtLeast(String test, int at) {
		String[] digits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		boolean ret = false;
		if ((test == null) || (test.length() == 0)) {
			return ret;
		}
		int digitCount = 0;
		for (int j = 0; j < test.length(); j++) {
			boolean find = false;
			int i = 0;
			for (int count = digits.length; i < count; i++) {
				String digit = digits[i];
				if (digit.equals(test.substring(j, j + 1))) {
					find = true;
					digitCount++;
					break;
				}
			}
			if (!find)
				return false;
		}
		if (digitCount >= at) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Null, empty or unparseable text gives defaultValue.
	 */
	public static double parseDoubleOr(String s, double defaultValue) {
		if (TextUtils.isEmpty(s))
			return defaultValue;
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * A negative scale throws; a zero divisor returns 0 instead of throwing.
	 */
	public static double divideScaled(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		if (v2 == 0) {
			return 0;
		}
		// Double.toString keeps the short decimal form, so 0.1 enters BigDecimal as exactly 0.1.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));

		BigDecimal b2 = new BigDecimal(Double.toString(v2));

		// Rounds half up. Example: 2 / 3 with scale 2 gives 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Scales by 100 and uses the default locale's percent form, with at most 2 fraction digits and
	 * 3 integer digits. Higher digits are dropped: 0.1234 gives "12.34%", and 12.5 gives "250%".
	 */
	public static String formatPercent(double rate) {
		NumberFormat nt = NumberFormat.getPercentInstance();

		nt.setMaximumIntegerDigits(3);

		nt.setMaximumFractionDigits(2);

		return nt.format(rate);
	}

	/**
	 * Writes two uppercase hex digits per byte, zero-padded. Example: {0x0A, -1} gives "0AFF".
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		int length = bytes.length;
		for (int i = 0; i < length; i++) {
			byte aByte = bytes[i];
			String str = Integer.toHexString(toUnsignedInt(aByte));
			if (str.length() == 1) {
				sb.append("0").append(str);
			} else {
				sb.append(str);
			}
		}
		return sb.toString().toUpperCase();
	}

	/**
	 * Like joinStrings, with the separator only between values; null gives "".
	 */
	public static String joinInts(int[] ints, String spliter) {
		if (ints == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < ints.length; i++) {
			buffer.append(ints[i]);
			if (i != (ints.length - 1)) {
				buffer.append(spliter);
			}
		}
		return buffer.toString();
	}

	/**
	 * Records delimiter positions, then parses each field between them; empty fields become 0 and
	 * null or empty text gives null. Example: "1,,3" gives [1, 0, 3]. A non-integer field throws
	 * NumberFormatException.
	 */
	public static int[] splitToIntArray(String text, char ch) {
		if ((text == null) || (text.length() == 0)) {
			return null;
		}

		char[] chrs = text.toCharArray();

		int[] index = new int[chrs.length];

		int count = 0;
		int length = chrs.length;

		for (int i = 0; i < length; i++) {
			if (chrs[i] == ch) {
				index[count] = i;
				count++;
			}
		}

		int[] ret = new int[count + 1];

		int preIndex = 0;
		for (int i = 0; i < ret.length; i++) {
			// an unset slot (0) stands for the end of the text
			int nextIndex = index[i];
			if (nextIndex == 0) {
				nextIndex = length;
			}
			// An empty field, where two delimiters are adjacent, gives 0 and still moves preIndex
			// past the delimiter.
			if (nextIndex > preIndex) {
				ret[i] = Integer.parseInt(text.substring(preIndex, nextIndex));

				preIndex = nextIndex + 1;
			} else {
				ret[i] = 0;
				preIndex = nextIndex + 1;
			}
		}

		return ret;
	}

	/**
	 * Appends each element as an int followed by spliter, then cuts one trailing character, which
	 * removes the whole trailing separator only when it is one char long. An element getInt
	 * rejects is logged but keeps its separator. Example: [1, 2] with "," gives "1,2".
	 */
	public static String joinJsonArray(JSONArray array, String spliter) {
		String ret = "";
		if (array == null) {
			return ret;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length(); i++) {
			try {
				builder.append(array.getInt(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.append(spliter);
		}
		if (array.length() > 0)
			ret = builder.substring(0, builder.length() - 1);
		return ret;
	}
}
