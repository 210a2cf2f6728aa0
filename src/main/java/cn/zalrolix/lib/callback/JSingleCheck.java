/*
 * Single-choice list item base that adds a checked flag, false until setCheck, to the
 * JTextSerializable contract.
 */
package cn.zalrolix.lib.callback;

/**
 * 单选列表项：显示文字和是否选中
 */
public abstract class JSingleCheck implements JTextSerializable {
    private boolean check;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
