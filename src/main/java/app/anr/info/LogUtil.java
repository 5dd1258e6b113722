package app.anr.info;

/**
 * The ANR monitor's log switch: AnrLogger writes only while debug is on, and nothing turns it on.
 */
public class LogUtil {
    public static boolean debug;
}
