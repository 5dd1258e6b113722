/*
 * Sends the given text as a log entry named "MainLoopLog" through LogService, with the application
 * instance as context.
 */
package app.image;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.services.LogService;

public class MainLoopLogger {

    private static final String LOG_NAME = "MainLoopLog";

    public static void logData(String desc) {
        LogService.LogEntry logEntry = new LogService.LogEntry();
        logEntry.name = LOG_NAME;
        logEntry.data = desc;
        LogService.sendLog(BoxApplication.instance, logEntry);
    }
}
