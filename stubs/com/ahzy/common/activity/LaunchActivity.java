// Part of the replacement for com.ahzy.common: the launch screen base. It shows setLayout(), runs
// setView(), setData() and setClick(), and launch() moves on to the app's first screen.
package com.ahzy.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ahzy.common.AHZYApplication;

public abstract class LaunchActivity extends AppCompatActivity {
    public AHZYApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (AHZYApplication) getApplication();
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    /** Opens that screen and closes this one. */
    public void launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
