/*
 * Session modes, each carrying a string code "1", "2" or "3" that setValue can change at runtime.
 */
package app.response.model;

public enum SessionMode {

    MODE1("1"),

    MODE2("2"),
    MODE3("3");

    public String value;

    SessionMode(String init) {
        value = init;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
