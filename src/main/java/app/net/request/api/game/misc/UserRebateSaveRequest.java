/*
 * Saves a user rebate application for a game: each setter copies one value into the request bean,
 * namely game id, account name and type, role id and name, district service, recharge time, and
 * contact type and value. The setters can run in any order before sending, none checks its input,
 * and the reply is a String.
 */
package app.net.request.api.game.misc;

import app.net.request.TypedRequest;

public class UserRebateSaveRequest extends TypedRequest<String> {

    public void setGameAccountName(String gameAccountName) {
        requestBean.gameAccountName = gameAccountName;
    }

    public void setContactType(String contactType) {
        requestBean.contactType = contactType;
    }

    public void setContactValue(String contactValue) {
        requestBean.contactValue = contactValue;
    }

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    public void setRoleId(String roleId) {
        requestBean.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        requestBean.roleName = roleName;
    }

    public void setDistrictService(String districtService) {
        requestBean.districtService = districtService;
    }

    public void setRechargetime(String rechargetime) {
        requestBean.rechargetime = rechargetime;
    }

    public void setAccountType(String accountType) {
        requestBean.accountType = accountType;
    }

    @Override
    public String getPath() {
        return "/user/rebate/save";
    }
}
