// Part of the replacement for com.ahzy.common: a screen whose content is the layout from
// setLayout(), set up by setView(), setData() and setClick() in that order.
package com.ahzy.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    public <T extends View> T fvbi(int id) {
        return findViewById(id);
    }

    public void toClass(Context context, Class<?> cls) {
        Screens.toClass(context, cls, null);
    }

    public void toClass(Context context, Class<?> cls, Bundle bundle) {
        Screens.toClass(context, cls, bundle);
    }
}
