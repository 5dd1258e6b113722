package app.process.state;

/**
 * One ping target of the speed server list: command is the host, port the server id handed to the
 * auth step, attempts its index; signal + exitCode rank duplicates (smaller wins). pid, startTime
 * and killed hold the ping run's state.
 */
public class ProcessState {
    public String command;
    public String label;
    public Integer signal = 0;
    public Integer exitCode = 0;
    public int pid;
    public boolean killed;
    public long startTime;
    public int attempts;
    public int port;

    /**
     * An entry without a server id cannot be authorised, so it is not pinged.
     */
    public boolean isIncomplete() {
        return port <= 0;
    }
}
