/*
 * Keeps a single global ANR switch as a mutable static flag, off by default.
 */
package app.anr.info;

public abstract class ProbeSettings {

    public static boolean anrEnabled = false;
}
