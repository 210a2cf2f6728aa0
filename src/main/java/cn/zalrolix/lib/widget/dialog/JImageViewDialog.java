/*
 * Shows a bitmap in a dialog where one finger drags it and two fingers set apart pinch-zoom it.
 * The image starts centred on each axis where it is smaller than the screen. Each gesture saves
 * the image matrix at its start in currentMatrix, and each move rebuilds matrix from that copy
 * plus the offset or scale so far, so moves never add up twice. An optional click listener adds a
 * delete button that runs it and then closes the dialog.
 */
package cn.zalrolix.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalrolix.lib.R;

/**
 * 图片预览
 */
public class JImageViewDialog extends Dialog implements View.OnTouchListener {
    private ImageView imageView;
    //移动
    private static final int MODE_DRAG = 1;
    //缩放
    private static final int MODE_ZOOM = 2;
    //记录移动模式
    private int mode = 0;
    /**
     * Where the first finger went down; drag offsets are measured from here.
     */
    private PointF startPoint = new PointF();
    private Matrix matrix = new Matrix();
    private Matrix currentMatrix = new Matrix();
    /**
     * Finger distance when zoom began; the scale is the current distance divided by this.
     */
    private double startDis;
    private PointF midPoint;
    View.OnClickListener cListener;

    int screenWidth;
    int screenHeight;

    int bitmapWidth;
    int bitmapHeight;

    public JImageViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, Bitmap bitmap, View.OnClickListener cListener) {
        super(context, cancelable, cancelListener);
        initView(context, bitmap, cListener);
    }

    public JImageViewDialog(Context context, int themeResId, Bitmap bitmap, View.OnClickListener cListener) {
        super(context, themeResId);
        initView(context, bitmap, cListener);
    }

    /**
     * Shared by both constructors; the bitmap is read for its size, so it cannot be null.
     */
    private void initView(Context context, Bitmap bitmap, View.OnClickListener cListener) {
        this.cListener = cListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.image_show, null);
        //标题
        ((TextView) view.findViewById(R.id.tv_title)).setText("查看图片");
        this.setContentView(view);
        imageView = (ImageView) findViewById(R.id.my_image_iv);
        //退出按钮
        ((ImageView) findViewById(R.id.ibt_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //删除按钮
        ImageView ibtItem = (ImageView) findViewById(R.id.ibt_item);
        // Without a listener the delete button is hidden; with one, a tap runs it with the tapped
        // view, then dismisses.
        if (cListener == null) {
            ibtItem.setVisibility(View.GONE);
        } else {
            ibtItem.setVisibility(View.VISIBLE);
            ibtItem.setBackgroundResource(R.mipmap.ic_delete);
            ibtItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JImageViewDialog.this.cListener.onClick(view);
                    dismiss();
                }
            });

        }

        //设置图片
        imageView.setImageBitmap(bitmap);

        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        //屏幕的宽与高
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        //设置image的宽与高
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        //位移量
        int x = 0;
        int y = 0;
        //小于屏幕的，居中显示
        if (bitmapWidth < screenWidth) {
            x = (screenWidth - bitmapWidth) / 2;

        }
        if (bitmapHeight < screenHeight) {//判断高是否小于屏幕高
            y = (screenHeight - bitmapHeight) / 2;
        }
        matrix.postTranslate(x, y);

        imageView.setImageMatrix(matrix);
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //记录拖动模式
                mode = MODE_DRAG;
                // Saving the shown matrix lets a new drag continue from where the last gesture
                // left the image.
                currentMatrix.set(imageView.getImageMatrix());
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends drag and zoom alike; later moves do nothing until a new
            // first touch.
            case MotionEvent.ACTION_POINTER_UP:
                //拖动模式结束
                mode = 0;
                break;
            //多点触控（大于1）
            case MotionEvent.ACTION_POINTER_DOWN:
                startDis = distance(motionEvent);
                // Zooming starts only with the fingers apart, so the midpoint and start distance
                // are set; closer fingers keep the drag.
                if (startDis > 10f) {
                    //缩放模式开始
                    mode = MODE_ZOOM;
                    midPoint = mid(motionEvent);
                    currentMatrix.set(imageView.getImageMatrix());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //移动模式
                if (mode == MODE_DRAG) {
                    // Offsets are from the drag start and applied to the saved matrix, so a total
                    // move of 50 px right shifts the image exactly 50 px.
                    float x = motionEvent.getX() - startPoint.x;
                    float y = motionEvent.getY() - startPoint.y;
                    matrix.set(currentMatrix);
                    matrix.postTranslate(x, y);
                }
                //缩放模式
                else if (mode == MODE_ZOOM) {
                    double endDis = distance(motionEvent);
                    if (endDis > 10f) {
                        // E.g. fingers 100 px apart at the start and 250 px now give a scale of
                        // 2.5 about the midpoint.
                        float scale = (float) (endDis / startDis);
                        matrix.set(currentMatrix);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        imageView.setImageMatrix(matrix);
        // Returning true consumes every touch so the move and up events after a down keep coming
        // here.
        return true;
    }

    /**
     * Reads only pointers 0 and 1, so at least two must be down; it is called only on a
     * second-finger down or in zoom mode.
     */
    private double distance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return Math.sqrt(x * x + y * y);
    }

    private PointF mid(MotionEvent event) {
        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
    }
}
