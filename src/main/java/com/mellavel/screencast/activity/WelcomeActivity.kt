/*
 * A launch screen that sets the application's debug flag and then launches MainActivity from
 * setData. Its timer is cancelled in onDestroy before the base class cleanup.
 */
package com.mellavel.screencast.activity

import com.mellavel.screencast.R
import com.ahzy.common.activity.LaunchActivity
import java.util.Timer

class WelcomeActivity : LaunchActivity() {

    val timer = Timer()

    override fun setData() {
        application.debug = true
        launch(MainActivity::class.java)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun setClick() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun setView() {

    }
}
