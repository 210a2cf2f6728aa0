package cn.zalrolix.lib.callback;

/**
 * 图标-主标题-备注-同时显示状态（未处理、已处理、成功、失败）
 */
public interface JLine2 extends JTextSerializable{

    /**
     * 图标资源
     *
     * @return 资源id
     */
    int getIconResources();

    /**
     * 主标题
     *
     * @return 字符串
     */
    String getTitleText();

    /**
     * 备注
     *
     * @return 字符串
     */
    String getMemoText();

    /**
     * 显示的状态文字
     *
     * @return 字符串
     */
    String getStateText();

    /**
     * 状态文字颜色
     *
     * @return 颜色
     */
    int getStateTextColorResources();
}
