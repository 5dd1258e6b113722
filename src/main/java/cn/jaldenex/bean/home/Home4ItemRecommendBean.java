package cn.jaldenex.bean.home;

import cn.jaldenex.bean.CustomPlateItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A fixed nav card of the home page. redPoint: 0 none, 1 the dot always shows, 2 the dot shows
 * until the card is clicked that day.
 */
public class Home4ItemRecommendBean extends CustomPlateItemBean {
    public static final Map<String, String> CLICK_DAYS = new HashMap<>();

    public int redPoint;

    public boolean isRedPoint() {
        return redPoint != 0;
    }

    public boolean showAll() {
        return redPoint == 1;
    }

    public boolean showDay() {
        return redPoint == 2 && !today().equals(CLICK_DAYS.get(title));
    }

    public void setDay() {
        CLICK_DAYS.put(title, today());
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
