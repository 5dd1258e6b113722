package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.PageDto;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import java.util.List;

public class GameHomeItemDataBean {
    public GameInfoAndTagBean gameInfo;
    public GameHomeTagListData gameTagDto;
    public GameHomeClassifiedPlugCardDto classifiedPlugCardDto;
    public GameHomeBannerDataBean bannerDto;
    public BaseBean line;
    public String horizontalTitleBean;
    public HomeTitleBean titleBean;
    public BaseBean bottom;
    public GameHomeSelectDataBean selectedClassifiedDto;
    public GameHomeBigDataBean largerPicDto;
    public GameHomeHasBgDataBean bgPicPlugCardDto;
    public GameHomeBigListDataBean horizontalPicPlugCardDto;
    public List<GameHomeAppFindSlideDataBean> appFindSlideDto;
    public PageDto pageDto;
}
