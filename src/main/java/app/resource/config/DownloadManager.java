/*
 * Declares an empty final class with no fields or methods.
 */
package app.resource.config;

public final class DownloadManager {
}
