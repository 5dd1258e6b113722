/*
 * Handler whose messages and posted tasks run on the thread of the Looper passed in.
 */
package app.network.ping;

import android.os.Handler;
import android.os.Looper;

/**
 * 绑定指定Looper的消息处理器。
 */
public class LooperHandler extends Handler {
    
    /**
     * 构造函数。
     *
     * @param looper 要绑定的Looper对象
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
