/*
 * Throttles every View.OnClickListener.onClick through AspectJ advice. A click on the same
 * listener within 500 ms of the last accepted one is dropped. Rejected clicks do not reset the
 * timer, and exceptions thrown by the handler are printed instead of propagated.
 */
package cn.jaldenex.aspect;

import app.util.DialogMapFactory;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ViewClickAspect {
    public static final String TAG = ViewClickAspect.class.getName();
    /**
     * Keyed by the listener's toString, which for the default Object implementation combines the
     * class name and the identity hash.
     */
    public static Map<String, Long> clickRecords = DialogMapFactory.createMap();
    public static final Long CLICK_INTERVAL = 500L;

    public static void clearRecords() {
        if (clickRecords != null) {
            clickRecords.clear();
        }
    }

    public static boolean checkClick(String target) {
        long current = System.currentTimeMillis();
        // Recreates the map if it is null; the first click after that is always accepted.
        if (clickRecords == null) {
            clickRecords = DialogMapFactory.createMap();
            clickRecords.put(target, current);
            return true;
        }

        Long lastTime = clickRecords.get(target);
        // Example: accepted at 1000 ms, then a click at 1300 is dropped (300 < 500), while one at
        // 1500 passes because 500 is not below the limit.
        if (lastTime != null && (current - lastTime) < CLICK_INTERVAL) {
            return false;
        }
        clickRecords.put(target, current);
        return true;
    }

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        if (checkClick(joinPoint.getTarget().toString())) {
            try {
                // Only Exception is caught; an Error thrown by the handler still propagates.
                joinPoint.proceed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
