/*
 * Tests the site manager screen and LitePal storage: adding sites through the add dialog, listing
 * them, opening one, and selecting and deleting them, plus how stored VideoBean rows are updated,
 * read back and deleted. Steps check both the screen and what LitePal.findAll returns, since a
 * newly built manager screen is filled from the stored rows.
 */
package com.mellavel.screencast

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.screencast.Jactivity.AddSiteActivity
import com.mellavel.screencast.Jactivity.LoadWebActivity
import com.mellavel.screencast.model.MySite
import com.mellavel.screencast.model.VideoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SitesTest {

    /**
     * Opens the add dialog from the floating button, fills name and link, confirms, and returns
     * the dialog so a refused entry can be dismissed by the caller.
     */
    private fun addSite(screen: AddSiteActivity, name: String, link: String): Dialog {
        screen.findViewById<View>(R.id.img_float_add_site).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_site_name).setText(name)
        dialog.findViewById<EditText>(R.id.et_site_path).setText(link)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        return dialog
    }

    @Test
    fun sitesAreAddedListedManagedAndDeleted() {
        val screen = Robolectric.buildActivity(AddSiteActivity::class.java).setup().get()
        // No sites stored yet, so the empty-state text shows.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_data_empty).visibility)

        // A blank name is refused with a toast and nothing is saved; the test dismisses the dialog
        // itself.
        val refused = addSite(screen, "", "https://a.example/")
        assertEquals("站名或站点链接不能为空", lastToast())
        refused.dismiss()
        addSite(screen, "甲站", "https://a.example/")
        addSite(screen, "乙站", "https://b.example/")
        // Rows come back in the order they were added.
        assertEquals(listOf("甲站", "乙站"), LitePal.findAll(MySite::class.java).map { it.siteName })

        // A second manager screen is built from the stored sites, so its list shows the database
        // rather than the first screen's memory.
        val again = Robolectric.buildActivity(AddSiteActivity::class.java).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.rv_manager_site)
        waitFor("the rows") { list.childCount == 2 }
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_data_empty).visibility)
        // Each row shows its name then its link, giving four texts in row order.
        assertEquals(listOf("甲站", "https://a.example/", "乙站", "https://b.example/"), texts(list))
        // Child 1 is the second row; tapping it must open LoadWebActivity with that row's link
        // under path.
        list.getChildAt(1).performClick()
        assertEquals("https://b.example/", follow(LoadWebActivity::class.java).intent.getStringExtra("path"))

        val header = again.findViewById<View>(R.id.head_title_manager)
        // Manage mode shows a check box on each row after layout, hence the wait before ticking
        // one.
        header.findText("管理")!!.performClick()
        waitFor("the check boxes") { list.getChildAt(0).findViewById<View>(R.id.cb_select_normal).visibility == View.VISIBLE }
        list.getChildAt(0).findViewById<CheckBox>(R.id.cb_select_normal).performClick()
        // Delete removes the ticked row from the database at once, while the adapter count is
        // polled because the list updates later.
        header.findText("删除")!!.performClick()
        assertEquals(listOf("乙站"), LitePal.findAll(MySite::class.java).map { it.siteName })
        waitFor("the rows") { list.adapter!!.itemCount == 1 }

        // Second round removes the last site; the empty text returns and the list itself is
        // hidden.
        header.findText("管理")!!.performClick()
        list.getChildAt(0).findViewById<CheckBox>(R.id.cb_select_normal).performClick()
        header.findText("删除")!!.performClick()
        assertEquals(0, LitePal.findAll(MySite::class.java).size)
        assertEquals(View.VISIBLE, again.findViewById<TextView>(R.id.tv_data_empty).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun storedRowsUpdateInPlaceKeepNullsAndComeBackOldestFirst() {
        // The last two arguments are null here, so the read-back checks that nulls survive a save.
        val first = VideoBean(7, "a", "未知", "a.mp4", "/a.mp4", "未知", "d1", "Video", 1L, null, null)
        first.save()
        VideoBean(8, "b", "未知", "b.mp4", "/b.mp4", "未知", "d2", "Video", 2L, 5L, "u").save()
        // Saving an object that is already stored updates its row instead of adding a third, so
        // its date changes in place.
        first.date = "d3"
        first.save()
        val rows = LitePal.findAll(VideoBean::class.java)
        // The updated first row keeps its place ahead of the second, so rows come back oldest
        // first.
        assertEquals(listOf("d3", "d2"), rows.map { it.date })
        assertNull(rows[0].url)
        // Only the returned list gains a duplicate entry; the database still holds two rows, and
        // deleting rows[0] once leaves just b.
        rows.add(rows[0])
        rows[0].delete()
        assertEquals(listOf("b"), LitePal.findAll(VideoBean::class.java).map { it.title })
    }
}
