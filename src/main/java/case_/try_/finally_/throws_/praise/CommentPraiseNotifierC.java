package case_.try_.finally_.throws_.praise;

/**
 * A second registry of the same kind as CommentPraiseNotifier, for the pages that listen apart
 * from it: its events reach only the listeners registered here.
 */
public class CommentPraiseNotifierC extends CommentPraiseNotifier {

    public static volatile CommentPraiseNotifierC cInstance = null;

    public static CommentPraiseNotifierC getInstance() {
        if (cInstance == null) {
            synchronized (CommentPraiseNotifierC.class) {
                if (cInstance == null) {
                    cInstance = new CommentPraiseNotifierC();
                }
            }
        }
        return cInstance;
    }
}
