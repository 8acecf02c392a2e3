/*
 * Drives the launch sequence in one Robolectric test with native graphics, so drawing the decor
 * view yields real pixels in the saved image.
 */
package com.mellavel.screencast

import android.graphics.Bitmap
import android.graphics.Canvas
import com.mellavel.screencast.activity.MainActivity
import com.mellavel.screencast.activity.SActivity
import com.mellavel.screencast.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.AppServerStandIn
import standin.MediaStoreStandIn
import java.io.File

/**
 * The app's start under Robolectric (README): the host's part only. With the app server stand-in
 * up, it launches the launcher screen, follows the screens it starts to MainActivity, prints the
 * visible texts and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // use closes the server when the block ends, also when a wait or an assertion throws.
        AppServerStandIn(18090, false, "").use {
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
            declareDangerousPermissions()
            // Robolectric records the activities SActivity starts rather than launching them,
            // hence the wait for a recorded start before the follow calls.
            Robolectric.buildActivity(SActivity::class.java).setup()
            waitFor("the welcome screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            follow(WelcomeActivity::class.java)
            val main = follow(MainActivity::class.java)
            waitFor("the home tab") { home(main) != null }
            val root = main.window.decorView
            println("MainActivity shows: " + texts(root).joinToString(" | "))
            // createBitmap throws on a zero width or height, so the decor view must have been laid
            // out by this point.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality argument 100 has no effect.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        }
    }
}
