/*
 * Shows a grid of up to four images. imagePath holds the chosen paths or URLs, and updateImgView
 * rebuilds the tile list pList from it, adding camera and select tiles according to type and
 * isEdit. Tapping an image tile opens a full-screen viewer whose delete button removes that path
 * after confirmation. Tapping an add tile starts CapturePhotoActivity or PhotoPicker for a result
 * with requestCode; the result is not read here, so the host Activity must pass the new list back
 * through setImageView. Removed paths are queued in tempPath, and their files are deleted when the
 * view leaves the window.
 */
package cn.zalrolix.lib.widget.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JMsgListener;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.utils.JPermissionUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.dialog.JImageViewDialog;
import cn.zalrolix.lib.widget.photopicker.CapturePhotoActivity;
import cn.zalrolix.lib.widget.photopicker.PhotoPicker;
import cn.zalrolix.lib.widget.photopicker.picker.PhotoFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JCameraEditView extends RelativeLayout {
    private Context context;
    private int type = 0;// 0:默认，显示拍照和选择图片；2:只显示拍照；3:只显示选择图片
    private boolean isEdit = true;

    /**
     * Passed to every startActivityForResult call and to OnImgChangeListener, so results and
     * changes carry this view's code.
     */
    private int requestCode = 0;

    private GridView mGridView;
    private CameraEditAdapter adapter;
    private List<CameraEditBean> pList;

    /**
     * setImageView stores the caller's list itself, not a copy. Removals made here, for missing
     * files or confirmed deletions, therefore also change the caller's list.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Paths the user deleted; their files are deleted in onDetachedFromWindow.
     */
    private ArrayList<String> tempPath = new ArrayList<>();

    private OnImgChangeListener imgChangeListener;
    private JMsgListener msgListener;
    /**
     * When true, the picker always allows just one image per pick.
     */
    private boolean single;


    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setOnImgChangeListener(OnImgChangeListener imgChangeListener) {
        this.imgChangeListener = imgChangeListener;
    }

    public void setMsgListener(JMsgListener msgListener) {
        this.msgListener = msgListener;
    }

    private void removeTempFile() {
        for (String path : tempPath) {
            JFileUtil.deleteFileForPath(path);
        }
    }


    public JCameraEditView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public JCameraEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public JCameraEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * 设置是否可编辑
     *
     * @param isEdit true（默认）可编辑：可以添加和删除图片
     *               false：不可编辑：只可以查看图片，不可以任何操作
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebuilds the tiles so the add buttons appear or disappear at once.
        updateImgView();
    }

    /**
     * 设置图片选择模式
     *
     * @param type 0:默认情况：不足3张时显示拍照和选择图片，3张时只显示选择图片
     *             2:不足4张时显示拍照
     *             3:不足4张时显示选择图片
     *             其他:不显示添加按钮
     */
    public void setType(int type) {
        this.type = type;
        updateImgView();
    }

    /**
     * 设置requestCode
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 获取requestCode
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * view初始化
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.image_select_view, this);
        mGridView = (GridView) findViewById(R.id.gv_image);
        // Starts with only the camera and select tiles, as type 0 shows with no images; this same
        // list instance is later cleared and refilled by updateImgView.
        pList = new ArrayList<>();
        pList.add(new CameraEditBean(1));
        pList.add(new CameraEditBean(2));
        adapter = new CameraEditAdapter(context, pList);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 判断点击的是图片还是拍照或选择图片，如果是图片就查看大图，如果是拍照或选择图片就打开相应的界面
                switch (pList.get(position).getType()) {
                    case 0:// 查看点击的大图
                        showImage(position);
                        break;
                    case 1:// 打开拍照界面
                        if (isEdit) {// 可编辑状态才允许拍照
                            if (JPermissionUtil.hasCamera(context)) {
                                ((Activity) context).startActivityForResult(new Intent(context, CapturePhotoActivity.class), requestCode);
                            } else {
                                // Without camera permission, the dialog's button opens this app's
                                // page in the system settings.
                                JDialogUtil.showAlertDialog(
                                        context,
                                        "提示",
                                        "没有拍照权限",
                                        "设置",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                                context.startActivity(intent);
                                            }

                                        });
                            }
                        }
                        break;
                    case 2:// 打开选择图片界面
                        if (isEdit) {// 可编辑状态才允许选择图片
                            // Selecting checks the same camera permission as taking a photo and
                            // shows the same dialog when it is missing.
                            if (JPermissionUtil.hasCamera(context)) {

                                // With three images shown, only one more fits under the limit of
                                // four, so a single pick is used. Otherwise, for example with one
                                // image, multi-pick allows 4 - 1 = 3 more.
                                if (single || imagePath.size() == 3) {
                                    PhotoPicker.load()
                                            .showCamera(true)
                                            .filter(PhotoFilter.build().showGif(false).minSize(2048))
                                            .gridColumns(3)
                                            .single()
                                            .start(((Activity) context), requestCode, 0, 0);
                                } else {
                                    PhotoPicker.load()
                                            .showCamera(true)
                                            .filter(PhotoFilter.build().showGif(false).minSize(2048))
                                            .gridColumns(3)
                                            .multi()
                                            .maxPickSize(4 - imagePath.size())
                                            .start(((Activity) context), requestCode, 0, 0);
                                }
                            } else {
                                JDialogUtil.showAlertDialog(
                                        context,
                                        "提示",
                                        "没有拍照权限",
                                        "设置",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                                context.startActivity(intent);
                                            }

                                        });
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示大图
     *
     * @param position 点击的位置
     */
    private void showImage(final int position) {
        if (position < 0 || position >= pList.size()) {
            return;
        }
        // For a URL image that has not been downloaded yet, this is the load-failed icon.
        Bitmap mBitmap = pList.get(position).getBitmap();
        // 判断图片是否有效
        if (mBitmap == null || mBitmap.getWidth() == 0 || mBitmap.getHeight() == 0) {
            JDialogUtil.showMsg("图片格式错误！");
            return;
        }
        Dialog dialog;
        // Only editable views get the delete button, which passes position on to deleteImgDialog.
        if (isEdit) {
            // 多一个删除按钮
            dialog = new JImageViewDialog(context, R.style.imageDialog, mBitmap, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteImgDialog(position);
                }
            });
        } else {
            dialog = new JImageViewDialog(context, R.style.imageDialog, mBitmap, null);
        }

        // 设置宽度为屏幕宽度
        WindowManager.LayoutParams deleteParams = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full screen width; context must be an Activity, as the other
        // casts in this view also require.
        deleteParams.width = JAndroidUtil.getWidthPixels((Activity) context);
        deleteParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(deleteParams);
        // 显示大图
        dialog.show();
    }


    /**
     * 删除图片
     */
    protected void deleteImgDialog(final int position) {
        // 判断，如果点击的是拍照图片或选择图片就退出该方法
        int uploadImgLen = imagePath.size();
        // Image tiles come first in pList and match imagePath index for index, because
        // updateImgView drops missing files from both. So with fewer than four images, position ==
        // size is the first add tile. For example, with two images, position 2 is the camera tile
        // and nothing is deleted.
        if (uploadImgLen < 4) {
            // 不满4张
            if (position == uploadImgLen) {
                return;
            }
        }
        // 构建Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认移除已添加图片吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The path is queued for file deletion before it leaves the list. setImageView
                // then rebuilds the tiles, and the listener receives the shortened live list.
                tempPath.add(imagePath.get(position));
                imagePath.remove(position);
                setImageView(imagePath);
                if (imgChangeListener != null) {
                    imgChangeListener.imgChange(imagePath, requestCode);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog Dialog = builder.create();
        Dialog.show();
    }


    /**
     * Returns the live list, not a copy, so a caller's changes show up at the next refresh.
     */
    public ArrayList<String> getImagePath() {
        if (imagePath == null) {
            imagePath = new ArrayList<>();
        }
        return imagePath;
    }

    public String getImagePath(String signal) {
        return JStringUtil.getStringsWithList(imagePath, signal);
    }


    /**
     * 按分隔符拆分图片地址并显示
     *
     * @param imagePath 图片地址字符串
     * @param signal    分隔符
     */
    public void setImageView(String imagePath, String signal) {
        ArrayList<String> mList;
        // A string that fails to split gives an empty list, which clears every image tile.
        try {
            mList = JStringUtil.getListWithStrings(imagePath, signal);
        } catch (Exception e) {
            mList = new ArrayList<>();
        }
        setImageView(mList);
    }

    public void setImageView(ArrayList<String> imagePath) {
        if (imagePath == null || imagePath.size() < 0) {
            if (msgListener != null) {
                msgListener.onShowMsg("传入的对象，不可为null");
            }
            return;
        }
        int imgSize = imagePath.size();
        // Paths beyond four stay in imagePath, but updateImgView shows only the first four; the
        // listener is only warned.
        if (imgSize > 4) {
            if (msgListener != null) {
                msgListener.onShowMsg("图片超过4张，超过的将不显示！");
            }
        }
        this.imagePath = imagePath;
        updateImgView();
    }

    /**
     * 刷新图片显示
     */
    private void updateImgView() {
        // Clears and refills the same list the adapter holds, then updateList redraws.
        pList.clear();
        int i = 0;
        // Walks imagePath until four image tiles exist. A local path whose file is gone is
        // removed, and i is stepped back so the next path, now at index i, is not skipped. URLs
        // are not checked for existence.
        for (; i < imagePath.size() && i < 4; i++) {
            if (JStringUtil.isURL(imagePath.get(i))) {
                pList.add(new CameraEditBean(imagePath.get(i)));
            } else {
                File temp = new File(imagePath.get(i));
                if (!temp.exists()) {// 若文件不存在，则移除该文件地址
                    imagePath.remove(i);
                    i--;
                    continue;
                }
                pList.add(new CameraEditBean(imagePath.get(i)));
            }
        }
        // Add tiles appear only in edit mode. For type 0, two images give image, image, camera,
        // select; three give image tiles plus select only; four or more give no add tile. Types 2
        // and 3 each add one tile while there are fewer than four images, and any other type adds
        // none.
        if (isEdit) {
            int imgSize = imagePath.size();
            switch (type) {
                case 0:
                    if (imgSize < 3) {
                        pList.add(new CameraEditBean(1));
                        pList.add(new CameraEditBean(2));
                    } else if (imgSize == 3) {
                        pList.add(new CameraEditBean(2));
                    }
                    break;
                case 2:
                    if (imgSize < 4) {
                        pList.add(new CameraEditBean(1));
                    }
                    break;
                case 3:
                    if (imgSize < 4) {
                        pList.add(new CameraEditBean(2));
                    }
                    break;
                default:
                    break;
            }
        }
        adapter.updateList(pList);
    }


    /**
     * Called after each confirmed deletion with the live path list and this view's requestCode.
     */
    public interface OnImgChangeListener {
        // @param mImg
        // 当前的图片地址
        // @param requestCode
        // 请求码
        void imgChange(ArrayList<String> mImg, int requestCode);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed images are deleted from disk here, each time the view is detached.
        removeTempFile();
        super.onDetachedFromWindow();
    }
}
