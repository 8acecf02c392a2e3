// Part of the replacement for com.ahzy.common: a header bar with a back image on the left, a
// title and a right-hand text. The layout sets the texts with app:headerTitle and
// app:headerRightText.
package com.ahzy.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeaderLayout extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = label("‹", Gravity.START);
        titleView = label(attrs == null ? null : attrs.getAttributeValue(APP_NS, "headerTitle"), Gravity.CENTER);
        rightView = label(attrs == null ? null : attrs.getAttributeValue(APP_NS, "headerRightText"), Gravity.END);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView label(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(18);
        view.setTextColor(Color.BLACK);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    public String getRightText() {
        return rightView.getText().toString();
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setOnLeftImageViewClickListener(OnLeftClickListener listener) {
        leftView.setOnClickListener(v -> listener.onClick());
    }

    public void setOnRightImageViewClickListener(OnRightClickListener listener) {
        rightView.setOnClickListener(v -> listener.onClick());
    }
}
