/*
 * Server-delivered settings parsed with fastjson, holding a switch and an ad configuration.
 */
package ad.mediation;

import case_.try_.public_.storage.Placeholder;
import com.alibaba.fastjson.annotation.JSONField;

public class RemoteConfig extends Placeholder {

    //融合开关
    @JSONField(name = "plugInAdvertisingSwitch")
    public boolean plugInAdvertisingSwitch = false;
    //广告配置
    @JSONField(name = "gomoreConfig")
    public AdConfig gomoreConfig = AdConfig.createDefault();

    /**
     * When the field is null, such as after parsing an explicit null, it is replaced by a default
     * config that later calls reuse.
     */
    public AdConfig getGomoreConfig() {
        return null == gomoreConfig ? (gomoreConfig = AdConfig.createDefault()) : gomoreConfig;
    }

}
