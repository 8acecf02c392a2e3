/*
 * A compound view that inflates view_loading into itself, then exposes its image and text. The
 * constructor reads android:src and android:text from the layout tag, so a layout can set both
 * without calling setsrc or setText. Each starAnima call loads and starts a new rotation;
 * stopAnima clears it.
 */
package com.mellavel.screencast.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellavel.screencast.R;

/**
 * Loading state: an image that turns while starAnima runs, and a line of text under it.
 */
public class LoadingUtil extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final ImageView imageView;
    private final TextView textView;

    public LoadingUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent and attachToRoot true must come before the findViewById
        // calls, which search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = findViewById(R.id.img_loading);
        textView = findViewById(R.id.tv_loading);
        // A layout may give its own image and text with android:src and android:text.
        if (attrs != null) {
            // 0 is the fallback when android:src is absent or not a resource reference, so only a
            // real resource replaces the image.
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0) {
                setsrc(src);
            }
            String text = attrs.getAttributeValue(ANDROID_NS, "text");
            if (text != null) {
                setText(text);
            }
        }
    }

    public void starAnima() {
        imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading));
    }

    public void stopAnima() {
        imageView.clearAnimation();
    }

    public void setsrc(int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
