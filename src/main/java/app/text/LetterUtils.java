package app.text;

import java.text.Collator;
import java.util.Locale;

/**
 * 名称的首字母(A-Z)，用于应用列表的字母索引；汉字按拼音排序规则取声母所在的字母，其他字符为 '#'。
 */
public class LetterUtils {

    /**
     * 每个字母在拼音排序中的第一个汉字；I、U、V 没有声母，不出现
     */
    private static final String LETTER_BOUNDS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final String CHAR_BOUNDS = "阿八嚓哒妸发旮哈讥咔垃妈拏噢妑七呥仨他穵夕丫帀";

    public static char getFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return '#';
        }
        char first = Character.toUpperCase(text.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return first;
        }
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN) {
            return '#';
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        String s = String.valueOf(first);
        for (int i = CHAR_BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(s, String.valueOf(CHAR_BOUNDS.charAt(i))) >= 0) {
                return LETTER_BOUNDS.charAt(i);
            }
        }
        return '#';
    }
}
