/*
 * Stand-in for HtmlHttpImageGetter (org.sufficientlysecure.htmltextview), which no registry
 * serves here. Written from the app's calls only: fetches each <img> of the HTML over HTTP on a
 * background thread and redraws the text when it has arrived, scaled to the view's width when
 * asked to.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;
    private final URI baseUri;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView view, String baseUrl, boolean matchParentWidth) {
        this.view = view;
        this.baseUri = baseUrl == null || baseUrl.isEmpty() ? null : URI.create(baseUrl);
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        PendingDrawable pending = new PendingDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(baseUri == null ? source : baseUri.resolve(source).toString()).openStream()) {
                BitmapDrawable picture = new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in));
                view.post(() -> pending.show(picture));
            } catch (Exception e) {
                // the picture stays empty
            }
        }).start();
        return pending;
    }

    /** Takes the place of a picture until it has arrived. */
    private class PendingDrawable extends BitmapDrawable {
        private Drawable picture;

        void show(Drawable picture) {
            int width = picture.getIntrinsicWidth(), height = picture.getIntrinsicHeight();
            int available = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (matchParentWidth && available > 0 && width > 0) {
                height = height * available / width;
                width = available;
            }
            picture.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            this.picture = picture;
            view.setText(view.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }
    }
}
