package ad.mediation;

/**
 * 广告布局模板
 */
public class AdLayoutType {

    /**
     * 使用信息流模板
     */
    public static final int TYPE_NATIVE = 0;

    /**
     * 使用feed模板
     */
    public static final int TYPE_FEED = 1;
}
