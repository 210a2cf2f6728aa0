package cn.zalrolix.lib.config;

/**
 * 通用字符串标记
 */
public enum JStringEnum {
    /**
     * 请求失败
     */
    FAIL
}
