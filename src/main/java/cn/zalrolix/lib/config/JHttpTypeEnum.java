package cn.zalrolix.lib.config;

/**
 * 请求方式
 */
public enum JHttpTypeEnum {
    /**
     * 新网安请求方式 json 数据放在 body中
     */
    POST_V9,
    /**
     * 文件上传
     */
    POST_FILE,
    /**
     * 网络模仿系统 form表单提交
     */
    POST,
    /**
     * get请求
     */
    GET,
    /**
     * .net后台
     */
    WEB_SERVICE
}
