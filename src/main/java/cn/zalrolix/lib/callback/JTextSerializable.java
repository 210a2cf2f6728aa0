/*
 * Serializable item that exposes one display string through getString.
 */
package cn.zalrolix.lib.callback;

import java.io.Serializable;

public interface JTextSerializable extends Serializable {

    /**
     * 显示的文字
     * @return 字符串
     */
    String getString();
}
