/*
 * Mutable data holder with no methods: two longs, one int and many Strings, all public and
 * unassigned, so the numbers start at zero and every string starts as null.
 */
package app.http.keyword;

public class KeywordHolder {
    public long importWord;
    public long nativeWord;
    public int defaultWord;

    public String gotoWord;
    public String breakWord;

    public String staticWord;
    public String caseWord;
    public String whileWord;
    public String newWord;

    public String constWord;
    public String publicWord;

    public String classWord;
    public String extendsWord;
    public String finalWord;

    public String tryWord;
    public String catchWord;
    public String switchWord;
    public String superWord;
    public String elseWord;
    public String thisWord;
    public String returnWord;
    public String throwWord;
    public String throwsWord;
}
