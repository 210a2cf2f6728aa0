package cn.zalrolix.lib.config;

/**
 * 静态常量
 */
public interface JConstant {
    /**
     * SharedPreferences-键值对存储-所有的根节点
     */
    String JsonYe = "JsonYe";
}
