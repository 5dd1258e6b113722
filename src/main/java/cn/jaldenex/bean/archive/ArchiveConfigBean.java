package cn.jaldenex.bean.archive;

public class ArchiveConfigBean {
}
