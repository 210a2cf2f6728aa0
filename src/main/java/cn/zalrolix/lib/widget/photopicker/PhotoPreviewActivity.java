/*
 * A full-screen image viewer. The static startActivity copies the path list into the intent,
 * together with a starting index and a flag for an index title. onCreate builds a black ViewPager
 * whose adapter creates one ImageView per page and loads it with Glide. Tapping an image finishes
 * the activity. When the flag is set, a page-change listener rewrites the title as position/total.
 */
package cn.zalrolix.lib.widget.photopicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalrolix.lib.view.RootActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：全屏左右滑动查看，点击图片返回
 */
public class PhotoPreviewActivity extends RootActivity {
    /**
     * These extra keys are private, so callers have to launch through startActivity.
     */
    private static final String PATHS = "paths";
    private static final String POSITION = "position";
    private static final String SHOW_INDEX = "showIndex";

    /**
     * @param position  先显示的图片
     * @param showIndex 标题是否显示"第几张/共几张"
     */
    public static void startActivity(Context context, List<String> paths, int position, boolean showIndex) {
        // Copying into a new ArrayList lets callers pass any List, since the intent extra requires
        // an ArrayList.
        context.startActivity(new Intent(context, PhotoPreviewActivity.class)
                .putStringArrayListExtra(PATHS, new ArrayList<>(paths))
                .putExtra(POSITION, position)
                .putExtra(SHOW_INDEX, showIndex));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra(PATHS);
        boolean showIndex = getIntent().getBooleanExtra(SHOW_INDEX, false);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(PhotoPreviewActivity.this).load(paths.get(position)).into(image);
                // The adapter must add the view to the container before returning it; destroyItem
                // later removes that same view.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (showIndex) {
                    // The title is 1-based: the third of five images shows 3/5.
                    setTitle((position + 1) + "/" + paths.size());
                }
            }
        });
        setContentView(pager);
        // ViewPager clamps an out-of-range index to the first or last page. The index is set after
        // the adapter is attached so it is applied against a real page count.
        pager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }
}
