/*
 * Tests the launch path: the splash screen reads a switch and a link from AppServerStandIn, then
 * either opens the link with a view intent or goes on to the welcome screen and the main screen
 * with its three tabs. Started intents are read from the application shadow's queue. The redirect
 * test installs a SecurityManager that turns System.exit into an exception, and stop removes it
 * along with the server, so later tests run under the normal JVM rules.
 */
package com.mellavel.screencast

import android.content.Intent
import android.widget.TextView
import com.mellavel.screencast.activity.MainActivity
import com.mellavel.screencast.activity.SActivity
import com.mellavel.screencast.activity.WelcomeActivity
import com.mellavel.screencast.fragment.HomepageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppServerStandIn
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Set per test; stop closes whatever server the test made.
     */
    private var server: AppServerStandIn? = null

    @After
    fun stop() {
        server?.close()
        // In the first test no manager was set, so this leaves things as they were.
        System.setSecurityManager(null)
    }

    @Test
    fun splashLeadsThroughWelcomeToMainWithThreeTabs() {
        // Switch off, so the splash must go on to the welcome screen.
        server = AppServerStandIn(18090, false, "https://example.org/")
        Robolectric.buildActivity(SActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The splash starts its next screen from posted work, so the queue is polled.
        waitFor("the welcome screen") { app.peekNextStartedActivity() != null }
        val welcome = follow(WelcomeActivity::class.java)
        // The launch screen sets debug on the application, and the welcome screen must already be
        // finishing once it has started the main screen.
        assertTrue(welcome.application.debug)
        assertTrue(welcome.isFinishing)
        val main = follow(MainActivity::class.java)
        // The home tab counts as shown once a visible HomepageFragment is attached.
        waitFor("the home tab") { main.supportFragmentManager.fragments.any { it is HomepageFragment && it.isVisible } }
        val bar = texts(main.findViewById(R.id.enb_content))
        // takeLast(3) ignores any text ahead of the three tab labels.
        assertEquals(listOf("历史", "投屏", "我的"), bar.takeLast(3))
        val selected = main.findViewById<android.view.View>(R.id.enb_content).findText("投屏")!!.parent as android.view.View
        // The selected tab is the row holding its label, and its label colour is checked against a
        // fixed ARGB value.
        assertTrue(selected.isSelected)
        assertEquals(0xFF40C1FF.toInt(), (main.findViewById<android.view.View>(R.id.enb_content).findText("投屏") as TextView).currentTextColor)
    }

    @Test
    fun redirectSwitchOpensTheUrlOnlyWhenTheServerSaysSo() {
        // Refusing checkExit keeps a System.exit call from ending the test JVM; allowing every
        // other permission leaves the rest of the run unaffected.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit refused in the test")
            override fun checkPermission(perm: Permission) {}
        })
        server = AppServerStandIn(18090, true, "https://example.org/promo")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<Intent>()
        // Drains the shadow's queue of started intents into started, so each call adds what was
        // started since the last one and the list keeps all seen so far.
        fun startedSoFar() = generateSequence { app.nextStartedActivity }.toCollection(started)
        Robolectric.buildActivity(SActivity::class.java).setup()
        waitFor("the redirect") { startedSoFar().any { it.action == Intent.ACTION_VIEW } }
        // single fails if the link was opened more than once.
        assertEquals("https://example.org/promo", started.single { it.action == Intent.ACTION_VIEW }.dataString)

        // After the redirect the welcome screen is still started, as an intent naming a component.
        waitFor("the welcome screen") { startedSoFar().any { it.component != null } }
        // Switched off, or naming a link that is not a web page, the splash goes on to the welcome screen.
        for ((openFlag, url) in listOf(false to "https://example.org/promo", true to "file:///sdcard/page.html")) {
            // The server's fields change between launches, so each new splash reads the new
            // values.
            server!!.openFlag = openFlag
            server!!.url = url
            // Drops what earlier launches left so the check below sees this launch only.
            started.clear()
            Robolectric.buildActivity(SActivity::class.java).setup()
            waitFor("the welcome screen") { startedSoFar().isNotEmpty() }
            // Exactly one intent, for the welcome screen: neither case may open the link.
            assertEquals(listOf(WelcomeActivity::class.java.name), startedSoFar().map { it.component?.className })
        }
    }
}
