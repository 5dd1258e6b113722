/*
 * Parameterless request to score/getScore, returning the score as an Integer.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

public class ScoreRequest extends TypedRequest<Integer> {

    @Override
    public String getPath() {
        return "score/getScore";
    }
}
