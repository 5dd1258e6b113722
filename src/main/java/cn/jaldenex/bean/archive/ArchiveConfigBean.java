package cn.jaldenex.bean.archive;

/**
 * A game's save config: the save paths inside the game, one a line (CRLF).
 */
public class ArchiveConfigBean {
    public String config;
}
