package com.torrelia.framwork.utiles;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filters for names, accounts and passwords: emoji are never accepted; the space-star
 * filter also drops spaces and line breaks, the symbol filters drop punctuation.
 */
public class EmojiLimitFilter implements InputFilter {

    private static final String SHORT_SYMBOLS = "\\/:*?\"<>|'%&";

    private final boolean dropSpaces;
    private final String droppedSymbols;
    private final boolean dropAllSymbols;

    private EmojiLimitFilter(boolean dropSpaces, String droppedSymbols, boolean dropAllSymbols) {
        this.dropSpaces = dropSpaces;
        this.droppedSymbols = droppedSymbols;
        this.dropAllSymbols = dropAllSymbols;
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }

    private boolean keep(int cp) {
        if (isEmoji(cp)) {
            return false;
        }
        if (dropSpaces && (Character.isWhitespace(cp) || Character.isSpaceChar(cp))) {
            return false;
        }
        if (droppedSymbols != null && cp < 0x80 && droppedSymbols.indexOf(cp) >= 0) {
            return false;
        }
        if (dropAllSymbols && !Character.isLetterOrDigit(cp) && !Character.isSpaceChar(cp)) {
            return false;
        }
        return true;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int n = Character.charCount(cp);
            if (keep(cp)) {
                if (sb != null) {
                    sb.appendCodePoint(cp);
                }
            } else if (sb == null) {
                sb = new StringBuilder(source.subSequence(start, i));
            }
            i += n;
        }
        return sb == null ? null : sb.toString();
    }

    private static void apply(EditText editText, InputFilter... filters) {
        if (editText != null) {
            editText.setFilters(filters);
        }
    }

    /** No emoji, spaces or line breaks. */
    public static void setSpaceStarFilter(EditText editText) {
        apply(editText, new EmojiLimitFilter(true, null, false));
    }

    /** As setSpaceStarFilter, at most maxLength characters. */
    public static void setSpaceStarFilterLength(EditText editText, int maxLength) {
        apply(editText, new EmojiLimitFilter(true, null, false), new InputFilter.LengthFilter(maxLength));
    }

    /** No emoji and no punctuation or symbols; letters, digits and spaces stay. */
    public static void setSymbolFilter(EditText editText) {
        apply(editText, new EmojiLimitFilter(false, null, true));
    }

    /** No emoji and none of the characters a file name cannot hold. */
    public static void setShortSymbolFilter(EditText editText) {
        apply(editText, new EmojiLimitFilter(false, SHORT_SYMBOLS, false));
    }
}
