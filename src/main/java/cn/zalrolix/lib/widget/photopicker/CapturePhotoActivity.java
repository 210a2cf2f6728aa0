/*
 * Captures one photo through whichever camera app handles the image-capture intent. The camera
 * writes to a timestamped JPEG in the external cache directory, which is shared through a
 * FileProvider URI with write permission. onCreate launches the camera at once. onActivityResult
 * returns the path only when the camera reports success and the file exists; otherwise the
 * activity finishes without setting a result.
 */
package cn.zalrolix.lib.widget.photopicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.zalrolix.lib.view.RootActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照：交给相机应用拍到文件，返回RESULT_OK和"select_result"下的文件路径
 */
public class CapturePhotoActivity extends RootActivity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The millisecond timestamp in the name keeps successive captures from overwriting one
        // another.
        photo = new File(getExternalCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", and getUriForFile throws if that provider's paths do not cover the
        // cache directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking exists() as well as RESULT_OK catches a camera that reports success without
        // writing the file.
        if (resultCode == RESULT_OK && photo.exists()) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getPath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.SELECT_RESULT, paths));
        }
        finish();
    }
}
