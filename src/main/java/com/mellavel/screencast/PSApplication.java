/*
 * Application subclass that stores a static reference to itself in onCreate and holds one shared
 * DLNAPlayer that other code sets and reads through its accessors.
 */
package com.mellavel.screencast;

import com.ahzy.common.AHZYApplication;
import com.ykbjson.lib.screening.DLNAPlayer;

public class PSApplication extends AHZYApplication {
    private static PSApplication instance;
    private DLNAPlayer dlnaPlayer;

    public  PSApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public DLNAPlayer getDlnaPlayer() {
        return dlnaPlayer;
    }

    public void setDlnaPlayer(DLNAPlayer dlnaPlayer) {
        this.dlnaPlayer = dlnaPlayer;
    }
}
