/*
 * Pairs a cover image URL with a video URL so both travel as one item.
 */
package cn.jaldenex.bean.game.recommend;

public class EditorVideoBean {

    public String imgUrl;
    public String videoUrl;

    public EditorVideoBean(String imgUrl, String videoUrl) {
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

}
