package app.common.listener.bean;

/**
 * An archive pager that tells whether its first tab is showing.
 */
public interface ArchivePageListener {
    boolean isFirstTab();
}
