/*
 * Stand-in for Huawei JOS's client: there is no HMS Core here, so init fails.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {

    public Task<Void> init(AppParams params) {
        return Task.failure(new ApiException(new Status(Status.HMS_UNAVAILABLE, "HMS Core is not installed")));
    }
}
