package app.process.listener;

/**
 * Listener of a ping run: progress per answered server, then one finish.
 */
public interface ProcessListener {
    void onProgress(int index, int databaseIndex);

    void onFinished();
}
