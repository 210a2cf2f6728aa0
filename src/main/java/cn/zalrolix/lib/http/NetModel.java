/*
 * Carries one request outcome from the background thread to the callback: a TYPE, a title and
 * message strings, where msg[0] holds the payload that JHttpTask forwards.
 */
package cn.zalrolix.lib.http;

/**
 * 标准数据请求
 */
public final class NetModel {
    /**
     * 提示或数据
     */
    public String[] msg;

    /**
     * 数据类型
     * noNet：无网络
     * fail：未连接到服务器
     * success：连接成功
     * end：结束 没必要
     */
    public static enum TYPE {
        noNet, fail, success, end
    }

    /**
     * 标题
     */
    public String title;

    /**
     * 请求的类型
     */
    public TYPE type;

    public NetModel(TYPE type, String title, String... msg) {
        super();
        this.msg = msg;
        this.type = type;
        this.title = title;
    }
}
