/*
 * Converts Chinese text to pinyin for list search through one shared instance whose pinyin4j
 * format is lowercase without tones. Both public methods walk the text char by char through
 * pinyin, which yields the first reading or null; null keeps the original char.
 */
package cn.zalrolix.lib.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（列表搜索用）
 */
public class JCharacterParser {
    private static final JCharacterParser INSTANCE = new JCharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /**
     * Lowercase without tones makes a character map to plain letters such as bei rather than a
     * toned form.
     */
    private JCharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static JCharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 全拼，非汉字原样保留，如"北京a" -> "beijinga"
     */
    public String getSpelling(String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = pinyin(c);
            result.append(pinyin == null ? String.valueOf(c) : pinyin);
        }
        return result.toString();
    }

    /**
     * 大写首字母，非汉字原样大写，如"北京a" -> "BJA"
     */
    public String getInitial(String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = pinyin(c);
            result.append(pinyin == null ? c : pinyin.charAt(0));
        }
        // Uppercasing runs after joining, so plain letters from the input are uppercased too.
        return result.toString().toUpperCase();
    }

    private String pinyin(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // A polyphonic character gives several readings and only the first is used;
            // non-Chinese characters give null or an empty array.
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
