/*
 * A ScrollView that scales up the first child of its content group while the user drags down from
 * the very top. The scale is anchored at the header's top edge. On release or cancel the header
 * animates back to normal size over 200 ms. startY records where the pull began. Moves that extend
 * a pull consume the event; all other touches fall through to normal scrolling.
 */
package cn.zalrolix.lib.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 下拉放大头部的ScrollView：在顶部下拉时放大内容的第一个子View，松手复原
 */
public class HeadZoomScrollView extends ScrollView {
    /** 放大比例：下拉距离与头部高度之比乘以它 */
    private static final float ZOOM_RATE = 0.5f;
    /**
     * -1 marks that no pull is in progress.
     */
    private float startY = -1;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View header() {
        View content = getChildAt(0);
        // Null when the content is not a ViewGroup or has no children; touch handling is then left
        // entirely to ScrollView.
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View header = header();
        if (header != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The pull starts at the first move seen while scrolled to the top, not at
                    // ACTION_DOWN.
                    if (startY < 0 && getScrollY() == 0) {
                        startY = event.getY();
                    }
                    float pulled = startY < 0 ? 0 : event.getY() - startY;
                    if (pulled > 0 && header.getHeight() > 0) {
                        // A 300 px header pulled 120 px scales to 1 + 120 / 300 × 0.5 = 1.2.
                        float scale = 1 + pulled / header.getHeight() * ZOOM_RATE;
                        header.setPivotY(0);
                        header.setScaleX(scale);
                        header.setScaleY(scale);
                        // Consuming the event keeps ScrollView from also scrolling during the
                        // pull.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The reset means the next gesture must again reach the top before it can
                    // zoom.
                    startY = -1;
                    header.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
