/*
 * Avatar cropper: an ImageView with MATRIX scale type fills the layout, and a FrameView overlay
 * dims everything outside a centered square. Touches feed a ScaleGestureDetector for pinch zoom
 * and single moves for panning, both applied to the shared matrix; clip renders the ImageView into
 * a bitmap the size of the square.
 */
package cn.zalrolix.lib.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪：可缩放、拖动的图片，上面盖一个正方形裁剪框，clip()取框内的图像
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView image;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Previous touch position, updated on every event, so each move pans by the delta since the
     * last one.
     */
    private float lastX, lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.MATRIX);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so it draws on top.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focal point keeps the spot between the fingers fixed.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                image.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImageDrawable(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning is skipped during a pinch so the two gestures don't fight.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            image.setImageMatrix(matrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returns true to keep receiving the rest of the gesture.
        return true;
    }

    /** 正方形裁剪框：宽度的五分之四，居中 */
    private RectF frame() {
        // The side is 80% of the shorter dimension: a 1080x1920 view gives side 864, left 108, top
        // 528.
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new RectF(left, top, left + side, top + side);
    }

    /**
     * @return 裁剪框内的图像
     */
    public Bitmap clip() {
        RectF frame = frame();
        // Math.max(1, ...) avoids a zero-size bitmap, which createBitmap rejects, when called
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) frame.width()), Math.max(1, (int) frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the frame's top-left maps that corner to the bitmap origin; the ImageView
        // sits at 0,0 of this layout, so its drawing lines up with the frame.
        canvas.translate(-frame.left, -frame.top);
        image.draw(canvas);
        return bitmap;
    }

    private class FrameView extends View {
        private final Paint paint = new Paint();

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = frame();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
        }
    }
}
