/*
 * Holds title, author and summary text, each defaulting to empty rather than null.
 */
package app.progress;

public class TextInfo {

    public String title = "";

    public String author = "";

    public String summary = "";

}
