/*
 * Crops an image: it reads a source path and a save path from the intent extras, loads a
 * compressed bitmap from the source and shows it in a clip layout. The OK button clips the current
 * region, writes it to the save file and returns that path under BITMAP_CLIP with RESULT_OK. The
 * back button just finishes. If either extra is missing or the source file does not exist, the
 * activity finishes before any layout is set.
 */
package cn.zalrolix.lib.widget.photopicker;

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

/**
 * 图片裁剪activity
 */
public class JClipImageActivity extends RootActivity {
	// 要裁剪的图片路径
	public static final String BITMAP_PATH = "BITMAP_PATH";
	// 裁剪后图片路径
	public static final String BITMAP_CLIP = "BITMAP_CLIP";
	/**
	 * Key for the path the clipped bitmap is written to; it is required together with BITMAP_PATH.
	 */
	public static final String BITMAP_SAVE_PATH = "BITMAP_SAVE_PATH";

	private ClipImageLayout mClipImageLayout;
	Bitmap bitmap;
	File saveFile;

	private ImageButton ibtBack;
	private ImageButton ibtItem;
	private TextView tvTitle;

	/**
	 * 初始化界面控件
	 */
	private void assignViews() {

		setContentView(R.layout.clip_image_layout);

		ibtBack = (ImageButton) findViewById(R.id.ibt_back);
		ibtBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("设置头像");
		ibtItem = (ImageButton) findViewById(R.id.ibt_item);
		ibtItem.setVisibility(View.VISIBLE);
		ibtItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doSaveBack();
			}
		});
		ibtItem.setBackgroundResource(R.drawable.btn_ok);
		mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		// Uses the bitmap loaded by initData, which is why onCreate runs initData before
		// assignViews.
		mClipImageLayout.setImageDrawable(bitmap);
	}

	private void doSaveBack() {
		Intent it = new Intent();
		// Clips the current crop region and writes it to saveFile; that file's path is what the
		// caller receives.
		JBitmapUtil.compressBmpToFile(mClipImageLayout.clip(), saveFile);
		it.putExtra(BITMAP_CLIP, saveFile.getPath());
		setResult(RESULT_OK, it);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!initData()){
			finish();
			return;
		}
		assignViews();
	}

	private boolean initData() {
		Bundle b = getIntent().getExtras();
		// If either key is missing, onCreate finishes the activity without setting a layout.
		if (b == null || !b.containsKey(BITMAP_PATH) || !b.containsKey(BITMAP_SAVE_PATH))
			return false;
		String clipBitmapPath = b.getString(BITMAP_PATH);
		String savePath = b.getString(BITMAP_SAVE_PATH);
		saveFile = new File(savePath);

		File file = new File(clipBitmapPath);
		// Only the source file is checked; the save path is used as given.
		if (!file.exists()){
			return false;
		}
		bitmap = JBitmapUtil.compressImageFromFile(clipBitmapPath);
		return true;
	}

	/**
	 * Left empty; the buttons use their own listeners set in assignViews.
	 */
	@Override
	public void onClick(View v) {

	}

}
