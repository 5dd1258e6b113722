package cn.jaldenex.bean.game;

public class RegionInfo {
    public int mappingId;
    public String belongRegion;
}
