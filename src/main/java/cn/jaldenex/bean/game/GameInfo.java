package cn.jaldenex.bean.game;

import android.os.Parcel;
import android.text.SpannableStringBuilder;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.user.UserVideoItemBean;

import java.util.List;

public class GameInfo extends PraiseBean {
    public VersionInfo versionInfo;
    public String packageName;
    public String name;
    public String realPackageName;
    public int isAzq;
    public int isBoosterGame;
    public int isSupportVa;
    public int isDomestic;
    public int noVersionNumberFlag;
    public String detailPageLink;
    public int ageGroup;
    public String thirdWebsite;
    public String speedSpecialTip;
    public int speedSpecialTipFlag;
    public List<RegionInfo> regions;
    public String serverRegion;
    public boolean hasLimitFreeGpm;
    public String ext;
    public String banner;
    public String video;
    public int fakeSpeedFlag;
    public String devRecommend;
    public String coverImage;
    public int commentCount;
    public String icon;
    public String description;
    public String editorRecommend;
    public float score;
    public int publisherId;
    public int categoryId;
    /**
     * True while the user follows the game.
     */
    public boolean follow;
    public String gamersQq;
    public String gamersTitle;
    public int articleId;
    public int activityWelfareFlag;
    public int hasActivityFlag;
    public int generationFillingFlag;
    public int localizationFlag;
    public String messageTitle;
    public String redirectionTitle;
    public String redirectionType;
    public String redirectionPara;
    public String redirectionAlertTitle;
    public int sinicizationFlag = 1;
    public int limitPackageFlag = 1;
    public String limitPackage;
    public int garenaAccountFlag = 1;
    public int fistAccountFlag = 1;
    public int googleAccountFlag = 1;

    public GameInfo() {
    }

    /**
     * A page's extras carry the game (a comment's game, the comment page's game_data) through a
     * parcel: its id, praise count and game type.
     */
    public GameInfo(Parcel in) {
        super(in);
        mGameType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mGameType);
    }

    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    /**
     * The flags below use 2 for yes, as the download beans copy them.
     */
    public boolean isAzq() {
        return isAzq == 2;
    }

    public boolean isBoosterGame() {
        return isBoosterGame == 2;
    }

    public boolean isFakeSpeed() {
        return fakeSpeedFlag == 2;
    }

    public boolean hasActivityWelfare() {
        return activityWelfareFlag == 1;
    }

    public boolean isHasActivity() {
        return hasActivityFlag == 1;
    }

    public boolean isGenerationFilling() {
        return generationFillingFlag == 1;
    }

    public boolean isSupportLocalization() {
        return localizationFlag == 1;
    }

    public String getIcon() {
        return icon;
    }

    public float getScore() {
        return score;
    }

    public float getDetailScore() {
        return score;
    }

    /**
     * The tag line of the home lists: the version's tags.
     */
    public CharSequence getHomeTagBuilder() {
        return new SpannableStringBuilder(versionInfo.versionTags == null ? "" : versionInfo.versionTags);
    }

    /**
     * The tag line of the Balawu list: the version's language before its tags.
     */
    public CharSequence getBalawuBuilder() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (versionInfo.lang != null) {
            builder.append(versionInfo.lang).append(' ');
        }
        return builder.append(getHomeTagBuilder());
    }

    /**
     * The game part of a console game: id, names, icon, package, regions and the editor's text,
     * with game type 1.
     */
    public static GameInfo buildGameInfo(SwitchSpeedItemBean item) {
        GameInfo info = new GameInfo();
        info.id = item.getId();
        info.name = item.getName();
        info.icon = item.getIcon();
        info.packageName = item.getPackageName();
        info.editorRecommend = item.getEditorRecommend();
        info.banner = item.getDetailPageBanner();
        info.regions = item.getRegions();
        info.mGameType = 1;
        return info;
    }

    /**
     * The game a video belongs to, from the video's flat game fields.
     */
    public static GameInfo buildGameInfo(UserVideoItemBean item) {
        GameInfo info = new GameInfo();
        info.id = item.gameId;
        info.name = item.gameName;
        info.icon = item.gameIcon;
        info.packageName = item.packageName;
        info.video = item.videoUrl;
        // The game's version travels in the video's flat version fields.
        info.versionInfo = new VersionInfo();
        info.versionInfo.id = item.versionId;
        info.versionInfo.versionCode = item.versionCode;
        info.versionInfo.versionName = item.versionName;
        info.versionInfo.fileSize = item.fileSize;
        info.versionInfo.versionType = item.versionType;
        info.versionInfo.icon = item.gameIcon;
        return info;
    }
}
