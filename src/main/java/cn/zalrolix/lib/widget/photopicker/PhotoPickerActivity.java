/*
 * A grid image picker whose whole layout is built in code. onCreate reads the options from the
 * launching intent and queries MediaStore for image paths, newest first, passing each through the
 * optional PhotoFilter. A GridView over those paths sits above a Done button. An optional first
 * cell launches CapturePhotoActivity, and the path list it returns becomes this activity's result.
 * With max 1 a tap returns that path at once; otherwise taps toggle entries in selected, which the
 * adapter draws dimmed, and Done returns the list. The click handler and PhotoAdapter share
 * photos, selected and showCamera, and both map grid positions to photo indices the same way.
 */
package cn.zalrolix.lib.widget.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.view.RootActivity;
import cn.zalrolix.lib.widget.photopicker.picker.PhotoFilter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择界面：列出设备上的图片，单选点一下即返回，多选点"完成"返回
 */
public class PhotoPickerActivity extends RootActivity {
    private static final int REQUEST_CAMERA = 1;
    /**
     * Holds the paths in query order; it is filled once in onCreate and not reloaded.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Keeps tap order, and its ArrayList type lets it go straight into putStringArrayListExtra.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private int max;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(PhotoPicker.SHOW_CAMERA, false);
        // Falls back to single selection when the extra is missing.
        max = intent.getIntExtra(PhotoPicker.MAX, 1);
        loadPhotos((PhotoFilter) intent.getSerializableExtra(PhotoPicker.FILTER));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(intent.getIntExtra(PhotoPicker.COLUMNS, 3));
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(position, (BaseAdapter) parent.getAdapter()));
        // Zero height with weight 1 lets the grid take all the space above the Done button.
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        done = new Button(this);
        done.setText("完成");
        done.setEnabled(false);
        // The button is used only in multi-select mode and stays disabled until onPick records a
        // first selection.
        done.setVisibility(max > 1 ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> finishWith(selected));
        root.addView(done);
        setContentView(root);
        setTitle("选择图片");
    }

    private void loadPhotos(PhotoFilter filter) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // Reads only the file path (DATA) and the byte size, sorted by DATE_ADDED descending.
        // try-with-resources closes the cursor. A null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped. A null filter accepts everything. Column 1 is
                // the size that the filter compares against its minimum.
                if (path != null && (filter == null || filter.accept(path, cursor.getLong(1)))) {
                    photos.add(path);
                }
            }
        }
    }

    private void onPick(int position, BaseAdapter adapter) {
        // With the camera tile on, position 0 is the camera and every photo shifts by one, so grid
        // position 3 maps to photos index 2.
        if (showCamera && position == 0) {
            startActivityForResult(new Intent(this, CapturePhotoActivity.class), REQUEST_CAMERA);
            return;
        }
        String path = photos.get(position - (showCamera ? 1 : 0));
        if (max == 1) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < max) {
            selected.add(path);
        } else {
            showToast("最多选择" + max + "张");
        }
        // Runs after every branch, including single select, where finishing has already been
        // requested. The label shows count over max, for example 2/9.
        done.setEnabled(!selected.isEmpty());
        done.setText("完成(" + selected.size() + "/" + max + ")");
        // Redrawing makes getView reapply the dimmed alpha to the selected cells.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture that carries data ends the picker; a cancelled capture leaves
        // the grid open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            finishWith(data.getStringArrayListExtra(PhotoPicker.SELECT_RESULT));
        }
    }

    /**
     * Every path through here reports RESULT_OK. Leaving by back returns the activity's default
     * RESULT_CANCELED with no data.
     */
    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.SELECT_RESULT, paths));
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell when the camera tile is shown.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cell side is the grid width divided by the column count: a 1080 px grid with 3
            // columns gives 360 px squares. Math.max keeps a non-positive column count from
            // dividing by zero or a negative.
            int side = parent.getWidth() / Math.max(1, ((GridView) parent).getNumColumns());
            if (showCamera && position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(android.view.Gravity.CENTER);
                camera.setMinHeight(side);
                return camera;
            }
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setLayoutParams(new ViewGroup.LayoutParams(side, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = photos.get(position - (showCamera ? 1 : 0));
            // Half opacity is the only visual mark of a selected photo.
            image.setAlpha(selected.contains(path) ? 0.5f : 1f);
            // Glide decodes the file off the main thread and sets it into the cell when ready.
            Glide.with(PhotoPickerActivity.this).load(path).into(image);
            return image;
        }
    }
}
