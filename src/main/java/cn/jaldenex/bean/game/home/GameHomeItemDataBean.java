package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.PageDto;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import java.util.List;

public class GameHomeItemDataBean {
    public GameInfoAndTagBean gameInfo;
    public String gameTagDto;
    public String classifiedPlugCardDto;
    public String bannerDto;
    public BaseBean line;
    public String horizontalTitleBean;
    public HomeTitleBean titleBean;
    public BaseBean bottom;
    public String selectedClassifiedDto;
    public String largerPicDto;
    public String bgPicPlugCardDto;
    public String horizontalPicPlugCardDto;
    public List<GameHomeAppFindSlideDataBean> appFindSlideDto;
    public PageDto pageDto;
}
