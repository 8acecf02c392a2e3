/*
 * Tests the tab opened by openVideoTab and the web screen: the recommended page with built-in and
 * stored sites, the channel pages behind a ViewPager whose labels recolour on each switch, site
 * management reached from the recommended page, and LoadWebActivity showing a page under its name.
 * openVideoTab starts from openHome and switches tabs; tap waits for a row's view holder before
 * clicking it. Site rows open LoadWebActivity with name and path extras, which the tests read from
 * the started intent.
 */
package com.mellavel.screencast

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mellavel.screencast.Jactivity.AddSiteActivity
import com.mellavel.screencast.Jactivity.LoadWebActivity
import com.mellavel.screencast.activity.MainActivity
import com.mellavel.screencast.model.MySite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {

    /**
     * Clicks the row holding the tab's label rather than the label itself, then waits until the
     * recommended page's site list exists.
     */
    private fun openVideoTab(): org.robolectric.android.controller.ActivityController<MainActivity> {
        val controller = openHome()
        val main = controller.get()
        main.findViewById<View>(R.id.enb_content).findText("历史")!!.let { it.parent as View }.performClick()
        waitFor("the recommended page") { main.findViewById<View>(R.id.rv_my_site) != null }
        return controller
    }

    /**
     * A RecyclerView binds rows only after layout, so the view holder for the position is polled
     * before its item view is clicked.
     */
    private fun tap(list: RecyclerView, position: Int) {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun channelPagesShowTheirGridsAndRecolourTheLabels() {
        val main = openVideoTab().get()
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        // Label index matches pager page: label 0 for page 0, label 1 for page 1, and so on.
        val labels = listOf(R.id.tv_recommend, R.id.tv_cctv, R.id.tv_satellite, R.id.tv_movies).map { main.findViewById<TextView>(it) }
        // Each row maps to its page and expected item count: page 1 holds 13 items, page 2 holds
        // 18, page 3 holds 3.
        val grids = mapOf(R.id.ll_cctv to (1 to 13), R.id.ll_satellite to (2 to 18), R.id.ll_movies to (3 to 3))
        // Reads the grid from the fragment the adapter holds for that page; it is null while that
        // fragment has no view, as after the pager drops it.
        fun grid(page: Int) = ((pager.adapter as com.mellavel.screencast.adapter.ChannelAdapter).getItem(page).view as? android.view.ViewGroup)?.getChildAt(0) as? RecyclerView
        for ((row, page) in grids) {
            main.findViewById<View>(row).performClick()
            waitFor("page ${page.first}") { pager.currentItem == page.first }
            // Only the current page's label is white and every other label takes the other colour,
            // so on page 2 the expected list is other, other, white, other.
            assertEquals(labels.map { if (it == labels[page.first]) Color.WHITE else 0xff333333.toInt() }, labels.map { it.currentTextColor })
            // A page's grid fills after its view is made, so the count is polled.
            waitFor("the grid of page ${page.first}") { grid(page.first)?.adapter?.itemCount == page.second }
        }
        val movies = (pager.adapter as com.mellavel.screencast.adapter.ChannelAdapter).getItem(3).requireView().findViewById<RecyclerView>(R.id.rv_movie)
        // Position 1 in the movie grid must open the web screen with that site's name and path.
        tap(movies, 1)
        val web = follow(LoadWebActivity::class.java)
        assertEquals("优酷视频", web.intent.getStringExtra("name"))
        assertEquals("https://youku.com/", web.intent.getStringExtra("path"))
        // The pager dropped the CCTV page's view on the way to page 3; back there, the new view is filled again.
        main.findViewById<View>(R.id.ll_cctv).performClick()
        // The refilled grid must hold all 13 items again, not an empty adapter.
        waitFor("the CCTV grid again") { grid(1)?.adapter?.itemCount == 13 }
    }

    @Test
    fun recommendedPageListsBuiltInAndStoredSitesAndItsRows() {
        // Saved before the tab opens so the site list loads it along with the built-in entries.
        MySite("我的影院", "https://cinema.example/").save()
        val controller = openVideoTab()
        val main = controller.get()
        val sites = main.findViewById<RecyclerView>(R.id.rv_my_site)
        // Three rows in all with the stored site at position 2, after the built-in ones.
        waitFor("the sites") { sites.adapter?.itemCount == 3 }
        // The recommended page also carries the three channel grids, with the same counts as their
        // own pages.
        assertEquals(listOf(13, 18, 3), listOf(R.id.rv_cctv, R.id.rv_satellite, R.id.rv_movie).map { main.findViewById<RecyclerView>(it).adapter!!.itemCount })
        tap(sites, 2)
        assertEquals("https://cinema.example/", follow(LoadWebActivity::class.java).intent.getStringExtra("path"))
        tap(sites, 0)
        assertEquals("4K影院", follow(LoadWebActivity::class.java).intent.getStringExtra("name"))

        // tv_more leads to the site manager; the main screen is paused as it would be while
        // another screen is in front.
        main.findViewById<View>(R.id.tv_more).performClick()
        controller.pause()
        val manage = follow(AddSiteActivity::class.java)
        manage.findViewById<View>(R.id.img_float_add_site).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.et_site_name).setText("新站")
        dialog.findViewById<android.widget.EditText>(R.id.et_site_path).setText("https://new.example/")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // Finishing the manager and resuming the main screen mirrors a return to it; the same list
        // object must then show the new site without the screen being rebuilt.
        manage.finish()
        controller.resume()
        waitFor("the new site") { sites.adapter?.itemCount == 4 }
    }

    @Test
    fun webScreenShowsThePageUnderItsNameAndBackCloses() {
        // The screen takes its title from the name extra and the page to load from path.
        val intent = android.content.Intent().putExtra("name", "cctv1").putExtra("path", "https://tv.cctv.com/live/")
        val web = Robolectric.buildActivity(LoadWebActivity::class.java, intent).setup().get()
        assertEquals("cctv1", web.findViewById<TextView>(R.id.tv_web_title).text.toString())
        // The WebView shadow records the last url loaded, which must be the path extra unchanged.
        assertEquals("https://tv.cctv.com/live/", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The back image must finish the screen.
        web.findViewById<View>(R.id.img_web_back).performClick()
        assertTrue(web.isFinishing)
    }
}
