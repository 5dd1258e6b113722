package cn.jaldenex.bean.archive;

import java.util.List;

public class ArchiveListData {
    public List<String> saveRecords;
    public String game;
}
