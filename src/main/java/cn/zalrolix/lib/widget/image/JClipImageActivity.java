/*
 * Shows a compressed copy of the image at BITMAP_PATH in a ClipImageLayout under an avatar title.
 * When the confirm button is pressed, it writes the clipped result to the file named by
 * BITMAP_SAVE_PATH and returns that path as BITMAP_CLIP with RESULT_OK. onCreate checks the extras
 * and the source file first and finishes at once if either is missing. The back button finishes
 * without setting a result.
 */
package cn.zalrolix.lib.widget.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.utils.JBitmapUtil;
import cn.zalrolix.lib.view.RootActivity;
import cn.zalrolix.lib.widget.clip.ClipImageLayout;

import java.io.File;

public class JClipImageActivity extends RootActivity {

    /**
     * Required extra giving the source image path; the file must exist or the activity closes.
     */
    public static final String BITMAP_PATH = "BITMAP_PATH";
    /**
     * Result extra holding the saved clip's file path.
     */
    public static final String BITMAP_CLIP = "BITMAP_CLIP";
    public static final String BITMAP_SAVE_PATH = "BITMAP_SAVE_PATH";//裁剪后图片的保存路径

    private ClipImageLayout mClipImageLayout;

    private ImageButton ibtBack;
    private TextView tvTitle;
    private ImageButton ibtItem;

    /**
     * Loaded in initData and handed to the layout in assignViews, so it must be set first.
     */
    Bitmap bitmap;

    File saveFile;

    @Override
    public void onClick(View v) {

    }

    private void assignViews() {
        setContentView(R.layout.clip_image_layout);

        ibtBack = (ImageButton) findViewById(R.id.ibt_back);
        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("设置头像");
        ibtItem = (ImageButton) findViewById(R.id.ibt_item);
        ibtItem.setVisibility(View.VISIBLE);
        ibtItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               doSaveBack();
            }
        });
        ibtItem.setBackgroundResource(R.drawable.btn_ok);

        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        // Shows the compressed bitmap from initData, not the full-size file.
        mClipImageLayout.setImageDrawable(bitmap);
    }


    private void doSaveBack() {
        Intent intent = new Intent();
        JBitmapUtil.compressBmpToFile(mClipImageLayout.clip(), saveFile);
        // The result carries only the file path, not the bitmap itself.
        intent.putExtra(BITMAP_CLIP, saveFile.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before assignViews because the layout is given the bitmap it loads. On
        // failure the activity closes without a layout, and the caller receives the default
        // canceled result.
        if (!initData()) {
            finish();
            return;
        }
        assignViews();
    }


    private boolean initData() {
        Bundle bd = getIntent().getExtras();
        if (bd == null || !bd.containsKey(BITMAP_PATH) || !bd.containsKey(BITMAP_SAVE_PATH)) {
            return false;
        }
        String filePath = bd.getString(BITMAP_PATH);
        String saveFileName = bd.getString(BITMAP_SAVE_PATH);
        saveFile = new File(saveFileName);
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        // The source is loaded through compressImageFromFile rather than decoded at full size.
        bitmap = JBitmapUtil.compressImageFromFile(filePath);
        return true;
    }
}
