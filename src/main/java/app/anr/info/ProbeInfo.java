/*
 * Holds a probe's name, enabled flag, version and path as mutable public fields.
 */
package app.anr.info;

public final class ProbeInfo {
    public String name;

    public boolean enabled;

    public String version;

    public String path;
}
