package app.process.state;

public class ProcessState {
    public String command;
    public String label;
    public String signal;
    public String exitCode;
    public int pid;
    public boolean killed;
    public long startTime;
    public String attempts;
    public String port;
}
