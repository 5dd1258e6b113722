package cn.jaldenex.bean.game;

public class GamePictureBean {
    public int width;
    public int height;
    public String src;
}
