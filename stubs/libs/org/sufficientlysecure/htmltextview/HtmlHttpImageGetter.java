// Stand-in for the html-textview library (org.sufficientlysecure.htmltextview).
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        new Thread() {
            @Override
            public void run() {
                try {
                    // The source is opened only as an absolute URL; the library can also take a
                    // base URL to resolve relative image sources, which this stub cannot.
                    InputStream in = new URL(source).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BitmapDrawable image = new BitmapDrawable(textView.getResources(), bitmap);
                            int width = image.getIntrinsicWidth();
                            int height = image.getIntrinsicHeight();
                            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            if (maxWidth > 0 && width > maxWidth) {
                                height = height * maxWidth / width;
                                width = maxWidth;
                            }
                            drawable.addLevel(1, 1, image);
                            drawable.setBounds(0, 0, width, height);
                            drawable.setLevel(1);
                            textView.setText(textView.getText());
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return drawable;
    }
}
