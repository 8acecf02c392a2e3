/*
 * Drives the main screen and the renderer search under Robolectric: the notice shown on first
 * visit, finding and picking renderers, the search giving up and searching again on a pull, and
 * the media buttons when no device is chosen. Each test builds real activities, then polls the
 * main looper through waitFor until views, dialogs or toasts reach the expected state. reset
 * clears the device fields in DeviceTools before every test, and stop closes every
 * MediaRendererStandIn a test added to renderers, so tests do not see each other's devices.
 */
package com.mellavel.screencast

import android.app.Dialog
import android.view.View
import com.ahzy.common.util.SPUtils
import com.mellavel.screencast.activity.MainActivity
import com.mellavel.screencast.activity.SearchActivity
import com.mellavel.screencast.util.DeviceTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.MediaRendererStandIn

@RunWith(RobolectricTestRunner::class)
class HomepageTest {
    /**
     * Renderers a test creates; stop closes each of them after the test, whether it passed or
     * failed.
     */
    private val renderers = ArrayList<MediaRendererStandIn>()
    /**
     * A getter, so each use reads the shadow of the current application rather than one captured
     * earlier.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun reset() {
        // DeviceTools is reached as shared state, not per activity, so without this reset a
        // renderer picked in one test could carry over into the next.
        DeviceTools.device = null
        DeviceTools.flag = false
    }

    @After
    fun stop() = renderers.forEach { it.close() }

    @Test
    fun noticeShowsOnFirstVisitOnlyUntilConfirmed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The notice may appear only after posted work runs, so the test polls for it instead of
        // checking straight after setup.
        waitFor("the notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val notice: Dialog = ShadowDialog.getLatestDialog()
        notice.findViewById<View>(R.id.button4).performClick()
        assertFalse(notice.isShowing)
        // Confirming stores true under the jurisdiction key, and that stored flag is what the
        // second launch below must honour by showing no notice.
        assertEquals(true, SPUtils.get(main, "jurisdiction", false))
        // Clears the recorded dialogs so the null check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the home tab") { home(second) != null }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun searchListsRenderersAndPickingOneConnectsHome() {
        // Two differently named renderers, so the list must hold exactly two rows and picking one
        // by name is unambiguous.
        renderers += MediaRendererStandIn("客厅电视")
        renderers += MediaRendererStandIn("卧室电视")
        val controller = openHome()
        grantMediaPermissions()
        home(controller.get())!!.viewBinding.button2.performClick()
        val search = follow(SearchActivity::class.java)
        // Rows arrive as renderers are found, so the count is polled; exactly 2 also means no
        // duplicate row for the same renderer.
        waitFor("both renderers") { search.viewBinding.rvSearch.childCount == 2 }
        // Each row also carries a select button whose label is filtered out; both sides are sorted
        // because the order of discovery is not fixed.
        assertEquals(listOf("客厅电视", "卧室电视").sorted(), texts(search.viewBinding.rvSearch).filter { it != "选择" }.sorted())
        assertEquals(View.GONE, search.viewBinding.load.visibility)
        (search.viewBinding.rvSearch.findText("卧室电视")!!.parent as View).findViewById<View>(R.id.button3).performClick()
        assertTrue(search.isFinishing)
        // Takes the main screen through pause and resume, as returning from the finished search
        // would, before the home tab is read.
        controller.pause().resume()
        val home = home(controller.get())!!.viewBinding
        assertEquals("连接成功！", lastToast())
        assertEquals("卧室电视", home.tvDeviceName.text.toString())
        assertEquals("断开连接", home.button2.text.toString())
        // A loading dialog is up straight after connecting and must close on its own within 5000
        // ms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor("the loading dialog to close", 5000) { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun searchWithoutRenderersGivesUpAfterThirtySecondsAndAPullSearchesAgain() {
        grantMediaPermissions()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // 40 000 ms leaves room over the thirty seconds named in the test, after which the load
        // view shows the no-device message.
        waitFor("the timeout", 40_000) { texts(search.viewBinding.load).contains("没有可连接的设备，下拉重新搜索") }
        assertEquals(0, search.viewBinding.rvSearch.childCount)
        // Added only after the timeout, so finding it later proves the pull started a new search.
        renderers += MediaRendererStandIn("客厅电视")
        val refresh = search.viewBinding.refresh
        // SwipeRefreshLayout keeps its listener in a private field; it is read by reflection and
        // called directly in place of a pull gesture.
        val listener = refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the renderer after the pull") { search.viewBinding.rvSearch.findText("客厅电视") != null }
    }

    @Test
    fun aClosedSearchHearsOfNoMoreRenderers() {
        renderers += MediaRendererStandIn("客厅电视")
        grantMediaPermissions()
        val closed = Robolectric.buildActivity(SearchActivity::class.java).setup()
        // Waits until the first screen's list_search is non-empty, so that screen has heard of the
        // renderer before it is closed.
        waitFor("the renderer") { closed.get().list_search.isNotEmpty() }
        // Runs the full teardown of the first search before a second search starts.
        closed.pause().stop().destroy()
        val open = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitFor("the renderer in the new search") { open.list_search.isNotEmpty() }
        // The list that held a renderer is now empty and stays so while the new search finds one,
        // so closing emptied it and nothing refilled it.
        assertTrue(closed.get().list_search.isEmpty())
    }

    @Test
    fun mediaButtonsWithoutADeviceAskForOne() {
        // openHome marks the notice as confirmed, and reset has left no device chosen.
        val home = home(openHome().get())!!.viewBinding
        for (button in listOf(home.btVideo, home.btPhoto, home.btMusic)) {
            button.performClick()
            // Each of the three buttons must raise the same choose-a-device toast.
            assertEquals("请选择投屏设备！", lastToast())
        }
        // None of the clicks may have queued a started screen.
        assertNull(app.peekNextStartedActivity())
    }
}
