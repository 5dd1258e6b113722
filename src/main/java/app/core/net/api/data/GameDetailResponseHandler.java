/*
 * Gathers the data for a game detail page and writes each successful response into GameDetailData.
 * It uses one of two request sets, chosen by mSwitchFlag. Callers must call setParams and
 * setGameId before onPreExecute, which reads them to build the requests and stores each request in
 * a tag field. onItemSuccess compares the finished request with these tags; a tag that was never
 * built stays null and matches no request.
 */
package app.core.net.api.data;

import case_.try_.static_.goto_.break_.game.FollowStatusRequest;
import case_.try_.static_.goto_.break_.game.GameByPublisherRequest;
import case_.try_.static_.goto_.break_.game.GameInfoRequest;
import case_.try_.static_.goto_.break_.game.RelatedGamesRequest;
import case_.try_.static_.goto_.break_.game.ToolDetailRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;
import app.pay.huawei.UserManager;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.request.EntityResponseBean;

public class GameDetailResponseHandler extends SequentialRequest<GameDetailData> {

    public GameInfoRequest mDetailTag;
    public ToolDetailRequest mGameDetailTag;
    public GameByPublisherRequest mPublisherTag;
    public RelatedGamesRequest mSmallTypeTag;
    public FollowStatusRequest mCollectTag;

    /**
     * Read only in the non-switch branch. When mSwitchFlag is true it is ignored and mSwitchGameId
     * is used instead.
     */
    public String mGameId;
    public boolean mSwitchFlag;
    public String mSwitchGameId;

    @Override
    public void onPreExecute() {
        // Switch case: one required ToolDetailRequest and nothing else. Other case: the required
        // game info request, related games, publisher games from page 1, and follow status only
        // for a logged-in user, so three or four requests in all.
        if (mSwitchFlag) {
            ToolDetailRequest toolDetailRequest = new ToolDetailRequest();
            toolDetailRequest.setToolId(mSwitchGameId);
            mRequestList.add(toolDetailRequest);
            mRequiredRequestList.add(toolDetailRequest);
            mGameDetailTag = toolDetailRequest;
        } else {
            GameInfoRequest gameInfoRequest = new GameInfoRequest();
            gameInfoRequest.setGameId(mGameId);
            mRequestList.add(gameInfoRequest);
            mRequiredRequestList.add(gameInfoRequest);
            mDetailTag = gameInfoRequest;

            RelatedGamesRequest relatedGamesRequest = new RelatedGamesRequest();
            relatedGamesRequest.setGameId(mGameId);
            mRequestList.add(relatedGamesRequest);
            mSmallTypeTag = relatedGamesRequest;

            GameByPublisherRequest gameByPublisherRequest = new GameByPublisherRequest();
            gameByPublisherRequest.setGameId(mGameId);
            gameByPublisherRequest.setPage(1);
            mRequestList.add(gameByPublisherRequest);
            mPublisherTag = gameByPublisherRequest;

            // Login is checked when the requests are built. If the user logs in after that, this
            // run gets no follow status and mCollectTag is not assigned.
            if (UserManager.getInstance().isLogin()) {
                FollowStatusRequest followStatusRequest = new FollowStatusRequest();
                followStatusRequest.setGameId(mGameId);
                mRequestList.add(followStatusRequest);
                mCollectTag = followStatusRequest;
            }
        }
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameDetailData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        // Both detail requests fill the same mGameDetailResponseBean, so readers get the detail in
        // either mode without checking the flag.
        if (apiRequest.equals(mDetailTag) || apiRequest.equals(mGameDetailTag)) {
            dataSource.data.mGameDetailResponseBean = responseBean;
        } else if (apiRequest.equals(mSmallTypeTag)) {
            dataSource.data.mSmallTypeResponseBean = responseBean;
        } else if (apiRequest.equals(mPublisherTag)) {
            dataSource.data.mPublisherResponseBean = responseBean;
        } else if (apiRequest.equals(mCollectTag)) {
            dataSource.data.mCollectResponseBean = responseBean;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<GameDetailData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

    public void setParams(boolean switchFlag, String switchGameId) {
        mSwitchFlag = switchFlag;
        mSwitchGameId = switchGameId;
    }

    public void setGameId(String gameId) {
        mGameId = gameId;
    }
}
