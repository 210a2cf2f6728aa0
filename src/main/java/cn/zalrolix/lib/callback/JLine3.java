package cn.zalrolix.lib.callback;

import android.support.annotation.DrawableRes;

/**
 * 图标-主标题-3个标题-3个对应的值-同时显示状态（未处理、已处理、成功、失败）
 */
public interface JLine3 extends JTextSerializable {

    /**
     * 图标资源- icon
     *
     * @return 资源id
     */
    @DrawableRes
    int getIconResources();

    /**
     * 主标题- title
     *
     * @return 字符串
     */
    String getTitleText();

    /**
     * 标题1
     *
     * @return 字符串
     */
    String getTitle1Text();

    /**
     * 标题2
     *
     * @return 字符串
     */
    String getTitle2Text();

    /**
     * 标题3
     *
     * @return 字符串
     */
    String getTitle3Text();

    /**
     * 内容1
     *
     * @return 字符串
     */
    String getValue1Text();

    /**
     * 内容2
     *
     * @return 字符串
     */
    String getValue2Text();

    /**
     * 内容3
     *
     * @return 字符串
     */
    String getValue3Text();

    /**
     * 显示的状态
     *
     * @return 状态文字和相应的颜色，空就不显示
     */
    StateBean getStateBean();
}
