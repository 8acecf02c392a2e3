// Part of the replacement for com.ahzy.common: the launch screen base. It is a BaseActivity that
// knows the application, and launch() moves on to the app's first screen.
package com.ahzy.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ahzy.common.AHZYApplication;
import com.ahzy.common.base.BaseActivity;

public abstract class LaunchActivity extends BaseActivity {
    public AHZYApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        application = (AHZYApplication) getApplication();
        super.onCreate(savedInstanceState);
    }

    /** Opens that screen and closes this one. */
    public void launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
