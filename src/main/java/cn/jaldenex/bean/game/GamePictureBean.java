package cn.jaldenex.bean.game;

import java.io.Serializable;

public class GamePictureBean implements Serializable {
    public int width;
    public int height;
    public String src;
}
