/*
 * Mutable per-package progress record, shared by the install worker and its progress callbacks and
 * updated in place through public fields.
 */
package app.resource.copy;

public class CopyState {
    public String packageName;
    public long startTime = 0;
    public long totalSize = 0;
    public long copiedSize = 0;
    public boolean finished = false;
    public long lastProgressTime;

    public String label;

    public CopyState(String packageName, long startTime, long totalSize, long copiedSize, boolean finished, String label) {
        this.packageName = packageName;
        this.startTime = startTime;
        this.totalSize = totalSize;
        this.copiedSize = copiedSize;
        this.finished = finished;
        this.label = label;
    }

    /**
     * The constructor CapkInstaller uses; startTime, finished and label keep their defaults of 0,
     * false and null.
     */
    public CopyState(String packageName, long totalSize, long copiedSize, long lastProgressTime) {
        this.packageName = packageName;
        this.totalSize = totalSize;
        this.copiedSize = copiedSize;
        this.lastProgressTime = lastProgressTime;
    }


}
