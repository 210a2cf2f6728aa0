package cn.zalrolix.lib.config;

/**
 * 联网枚举
 */
public enum JNetworkEnum {
    /**
     * 没有联网
     */
    NONETWORK,
    /**
     * WIFI联网
     */
    WIFI,
    /**
     * 移动数据联网
     */
    MOBILE,
    /**
     * 其他联网
     */
    OTHER
}
