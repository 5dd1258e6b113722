package oaid.source;

import android.content.Context;

/**
 * 各个厂商接入的实际工作者
 */
public interface OaidProvider {

    /**
     * 准备读取oaid所需的资源（如绑定服务）
     */
    boolean isSupported(Context context);

    /**
     * 检查来源是否存在
     */
    boolean initialize(Context context);

    /**
     * 获取oaid
     */
    String getOaid(Context context);

}
