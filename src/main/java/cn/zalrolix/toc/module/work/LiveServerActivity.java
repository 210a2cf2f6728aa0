/*
 * Shows a "life services" screen: a header image blurred from a bundled asset above six tappable
 * rows. Clicks on the six rows are routed into onClick, which tells the user the entry cannot be
 * used yet, and any other id is passed to the base activity. onCreate must run its steps in order:
 * set the layout, then bind views, then start the image load.
 */
package cn.zalrolix.toc.module.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 生活服务
 *
 */
public class LiveServerActivity extends ToCRootActivity {

    @BindView(R.id.ll_we_create)
    LinearLayout    mLlWeCreate;
    @BindView(R.id.ll_wx)
    LinearLayout    mLlWX;
    @BindView(R.id.ll_gxxy)
    LinearLayout    mLlGxxy;
    @BindView(R.id.ll_gxcf)
    LinearLayout    mLlGxcf;
    @BindView(R.id.ll_gxsb)
    LinearLayout    mLlGxsb;
    @BindView(R.id.ll_gxbg)
    LinearLayout    mLlGxbg;

    /**
     * Target of the blurred asset load in onCreate; it is bound as a field only.
     */
    @BindView(R.id.iv_head_background)
    ImageView       mIvHeadBackground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be added before ButterKnife.bind, because binding looks up required
        // views in the window and fails if they are not there yet.
        addContentView(R.layout.live_server);
        setTitle("生活服务");
        // After this call every @BindView field is non-null, so the Glide load below can use
        // mIvHeadBackground.
        ButterKnife.bind(this);
        // Blurred header background from the bundled assets
        Glide.with(this)
                .load("file:///android_asset/system/img/live_server.jpg")
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvHeadBackground);
    }

    /**
     * 请求回调
     */
    @Override
    protected void onSuccess(int requestCode, JSONObject jsonObject) {

    }

    @Override
    @OnClick({R.id.ll_wx, R.id.ll_we_create, R.id.ll_gxxy, R.id.ll_gxcf, R.id.ll_gxsb, R.id.ll_gxbg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_background:

                break;
            // All six row cases show the same notice dialog with a null third argument.
            case R.id.ll_we_create:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;
            case R.id.ll_wx:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;
            case R.id.ll_gxxy:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;
            case R.id.ll_gxcf:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;
            case R.id.ll_gxsb:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;
            case R.id.ll_gxbg:
                showAlertDialog("提示", "尚未开发，暂时无法使用",null);
                break;

            // Ids not handled here, such as other clickable views of the base screen, fall through
            // to the base activity's handler.
            default:
                super.onClick(v);
                break;
        }
    }
}
