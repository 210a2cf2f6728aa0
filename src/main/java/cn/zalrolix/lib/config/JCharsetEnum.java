/*
 * Charset constants whose toString returns the stored charset name, e.g. UTF8 prints as UTF-8.
 */
package cn.zalrolix.lib.config;

/**
 * 字符集，toString()为字符集名称
 */
public enum JCharsetEnum {
    UTF8("UTF-8");

    private final String charsetName;

    JCharsetEnum(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    public String toString() {
        return charsetName;
    }
}
