/*
 * Shows a standalone sample of a recommendation item. It fills a GameEditorRecommendBean with a
 * fixed title, the current time and a remote picture URL, binds it to a RecommendItemView, wraps
 * that view in a LinearLayout with a color background, and makes the layout the activity's whole
 * content.
 */
package app.core.demo;

import android.app.Activity;
import android.widget.LinearLayout;

import box.app.widget.tag.recommend.RecommendItemView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

public class DemoPageLoader {
    public static void showDemoPage(Activity activity) {
        GameEditorRecommendBean fragment_area_recommend = new GameEditorRecommendBean();
        fragment_area_recommend.title = "适合家庭出游的理想房源，自由畅享私家空间," + "适合家庭出游的理想房源，自由畅享私家空间," + "适合家庭出游的理想房源，";
        fragment_area_recommend.createTime = System.currentTimeMillis();
        fragment_area_recommend.picUrl = "https://z1.muscache.cn/pictures/dc45c31a-d611-4a7a-aebe-a8d0ad749fd0.jpg";
        RecommendItemView view = new RecommendItemView(activity);
        view.bind(fragment_area_recommend);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.addView(view);
        linearLayout.setBackgroundResource(R.color.j0);

        // setContentView replaces whatever layout the activity was showing.
        activity.setContentView(linearLayout);
    }
}
