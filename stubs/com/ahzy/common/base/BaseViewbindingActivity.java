// Part of the replacement for com.ahzy.common: a screen whose content is the view binding VB,
// under a header that shows once setBack() or setTitle() is called.
package com.ahzy.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewbindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB viewBinding;
    private LinearLayout header;
    private FrameLayout backButton;
    private ImageView backView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = Screens.inflate(this, BaseViewbindingActivity.class, getLayoutInflater(), null);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setVisibility(View.GONE);
        backView = new ImageView(this);
        backView.setScaleType(ImageView.ScaleType.FIT_START);
        backView.setOnClickListener(v -> finish());
        backButton = new FrameLayout(this);
        backButton.setVisibility(View.GONE);
        backButton.addView(backView, new FrameLayout.LayoutParams(144, 96));
        TextView backWord = new TextView(this);
        backWord.setText("返回");
        backWord.setTextSize(16);
        backWord.setTextColor(Color.DKGRAY);
        backButton.addView(backWord, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(24, 24, 24, 24);
        header.addView(backButton);
        header.addView(titleView);
        content.addView(header);
        content.addView(viewBinding.getRoot(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        setView();
        setData();
        setClick();
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    /** Shows a back control with this icon and the word 返回; it closes the screen. */
    public void setBack(int icon) {
        backView.setImageResource(icon);
        backButton.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
        header.setVisibility(View.VISIBLE);
    }

    public void toClass(Context context, Class<?> cls) {
        Screens.toClass(context, cls, null);
    }

    public void toClass(Context context, Class<?> cls, Bundle bundle) {
        Screens.toClass(context, cls, bundle);
    }
}
