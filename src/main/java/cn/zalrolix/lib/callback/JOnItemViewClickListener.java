package cn.zalrolix.lib.callback;

import android.view.View;

import java.io.Serializable;

/**
 * recyclerView- item view setOnClickListener
 */
public interface JOnItemViewClickListener<T extends JTextSerializable> extends Serializable {
    /**
     * 点击监听
     *
     * @param v        点击的view
     * @param position 索引
     * @param data     对应的数据
     */
    void onItemViewClick(View v, int position, T data);

    /**
     * 长按点击事件
     *
     * @param v        view
     * @param position 索引
     * @param data     对应数据
     * @return true标识已经处理点击事件；false未处理
     */
    boolean onItemViewLongTouch(View v, int position, T data);
}
