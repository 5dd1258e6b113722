package app.text;

import android.icu.text.Transliterator;

/**
 * The index letter of an app label: the first letter of its Latin spelling (Chinese is spelled
 * in pinyin), upper case, e.g. "微信" gives 'W' and "steam" gives 'S'; '#' when there is none.
 */
public class LetterUtils {

    private static Transliterator transliterator;

    public static char getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return '#';
        }
        String first = text.trim().substring(0, 1);
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            first = transliterator.transliterate(first);
        } catch (Exception e) {
            e.printStackTrace();
        }
        char letter = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter : '#';
    }
}
