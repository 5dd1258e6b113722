/*
 * Mutable holder of public String fields, each null until assigned except thisWord, which is
 * preset.
 */
package app.http.keyword;

public class KeywordSubset {

    public String breakWord;
    public String classWord;
    public String catchWord;
    public String caseWord;
    public String tryWord;
    public String elseWord;
    public String gotoWord;
    public String thisWord = "2";
    public String newWord;

}
