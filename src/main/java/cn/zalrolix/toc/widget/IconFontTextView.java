/*
 * Text view that applies the application's icon font in each of its three constructors, so
 * instances built in code or inflated from XML get the same typeface. setFonts can also be called
 * again later.
 */
package cn.zalrolix.toc.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.zalrolix.toc.ToCApplication;

public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
        setFonts();
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts();
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFonts();
    }

    public void setFonts() {
        this.setTypeface(ToCApplication.getIconFont());
    }
}
