/*
 * Image carousel: a ViewPager shows one ImageView per AdPageInfo, a row of dots below marks the
 * current page, and a main-thread runnable can advance pages on a timer. Chained setters store
 * settings and setInfoList copies the data, but nothing shows until setUp builds a new adapter and
 * dots and reschedules autoplay. Page changes recolor the dots through the page listener, and taps
 * report the page info and index to the click listener.
 */
package cn.zalrolix.lib.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager翻页，圆点指示当前页，可自动播放，点击回调页面信息
 */
public class AdPlayBanner extends FrameLayout {

    public enum IndicatorType {
        /** 圆点指示器 */
        POINT_INDICATOR
    }

    public interface OnPageClickListener {
        void onPageClick(AdPageInfo info, int position);
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Main looper, so the autoplay runnable touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdPageInfo> infoList = new ArrayList<>();
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private int roundingRadius;
    /**
     * Default dots: opaque white for the current page, semi-transparent white for the rest.
     */
    private int selectedColor = 0xFFFFFFFF, unselectedColor = 0x88FFFFFF;

    /**
     * Advances one page with wraparound: with 3 pages, index 2 goes to 0. It reposts itself every
     * time, even with one page, so it runs until removeCallbacks; interval is read on each run, so
     * a new value applies to the next delay.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (infoList.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % infoList.size());
            }
            handler.postDelayed(this, interval);
        }
    };

    public AdPlayBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the dots in step with swipes as well as autoplay moves.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public AdPlayBanner setRoundingRadius(int radius) {
        roundingRadius = radius;
        return this;
    }

    public AdPlayBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public AdPlayBanner setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public AdPlayBanner setIndicatorType(IndicatorType type) {
        return this;
    }

    /**
     * @param selected   当前页圆点颜色
     * @param unselected 其余圆点颜色
     * @param text       文字颜色（圆点指示器不用）
     */
    public AdPlayBanner setNumberViewColor(int selected, int unselected, int text) {
        selectedColor = selected;
        unselectedColor = unselected;
        return this;
    }

    public AdPlayBanner setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public AdPlayBanner setBannerBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public AdPlayBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach the banner; setUp must
     * run again to show new data.
     */
    public AdPlayBanner setInfoList(List<AdPageInfo> list) {
        infoList.clear();
        infoList.addAll(list);
        return this;
    }

    /**
     * 按当前设置显示，可重复调用
     */
    public void setUp() {
        // A fresh adapter each call makes the pager rebuild its pages from the current list.
        pager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        // 8 dp in pixels: at density 2 a dot is 16 px with 8 px side margins and 16 px above and
        // below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < infoList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
        // Highlights page 0 to match the new adapter's starting page.
        updateIndicator(0);
        // Removing first keeps repeated setUp calls from stacking several runnables, which would
        // speed up paging.
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, interval);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedColor : unselectedColor);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer once the view leaves the window; reattaching doesn't restart it, only
        // setUp does.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, added in instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AdPageInfo info = infoList.get(position);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = new RequestOptions().placeholder(info.getDefaultPic()).error(info.getDefaultPic());
            // With a positive radius it crops and then rounds corners; otherwise it only
            // center-crops.
            options = roundingRadius > 0 ? options.transforms(new CenterCrop(), new RoundedCorners(roundingRadius)) : options.centerCrop();
            Glide.with(getContext()).load(info.getPicUrl()).apply(options).into(image);
            // The lambda captures this page's info and position, so a tap reports the page it was
            // created for.
            image.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(info, position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, as PagerAdapter requires.
            container.removeView((View) object);
        }
    }
}
