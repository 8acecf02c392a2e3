// Small working replacement for the maker's common library (com.ahzy.common, not served by any
// registry): the application base class. It sets up the database when the app starts.
package com.ahzy.common;

import android.app.Application;

import org.litepal.LitePal;

public class AHZYApplication extends Application {
    /** Set by the launch screen; nothing in the app reads it back. */
    public boolean debug;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
