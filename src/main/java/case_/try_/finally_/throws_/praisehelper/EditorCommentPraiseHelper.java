/*
 * Praise helper for editor comments that keeps its cached flags in the "EditorCommentPraiseHelper"
 * preference file. sendPraise has an empty body, so a tap sends no request and leads to no onShare
 * or onShareResult.
 */
package case_.try_.finally_.throws_.praisehelper;

/**
 * 编辑评论点赞
 */
public class EditorCommentPraiseHelper extends PraiseHelper {

    public static volatile EditorCommentPraiseHelper sInstance = null;

    public static EditorCommentPraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (EditorCommentPraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new EditorCommentPraiseHelper();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
    }

    @Override
    public String getPreferenceName() {
        return "EditorCommentPraiseHelper";
    }
}
