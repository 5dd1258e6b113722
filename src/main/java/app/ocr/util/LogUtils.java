/*
 * Logging entry points whose bodies are empty, so calls record nothing.
 */
package app.ocr.util;

public class LogUtils {
	public static final String TAG = "LoggerUtils";
	public static final boolean DEBUG = false;

	public static void logAll(Object ... msg) {
	}
	
	public static void log(Object msg) {
	}
}
