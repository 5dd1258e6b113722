/*
 * Cancels a comment praise, reusing the parent's switchMode and comment id but sending to the
 * cancelPraise endpoints instead.
 */
package app.net.request.api.game.comment;

public class CancelPraiseRequest extends BasePraiseRequest<String> {

    @Override
    public String getPath() {

        if (switchMode == 1){
            return "switchGame/comment/cancelPraise";
        }
        return "game/comment/cancelPraise";
    }
}
