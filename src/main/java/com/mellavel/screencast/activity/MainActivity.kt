/*
 * Hosts the app's three main screens behind an EasyNavigationBar. setView looks up the bar by id.
 * setData fills the fragment list and configures the bar's titles, icons, colours and sizes before
 * build(). setData uses navigationBar with !!, so it relies on setView having already found the
 * bar.
 */
package com.mellavel.screencast.activity

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.mellavel.screencast.Jfragment.VideoFragment
import com.mellavel.screencast.R
import com.mellavel.screencast.fragment.HomepageFragment
import com.mellavel.screencast.fragment.MyFragment
import com.ahzy.common.base.BaseActivity
import com.next.easynavigation.view.EasyNavigationBar

class MainActivity : BaseActivity() {

    private var navigationBar: EasyNavigationBar? = null

    //选中的tab
    private val selectIcon = intArrayOf(
        R.mipmap.video_select,
        R.mipmap.projrction_select,
        R.mipmap.mine_select
    )

    //未选中的tab
    private val normalIcon = intArrayOf(
        R.mipmap.video_normal,
        R.mipmap.projection_normal,
        R.mipmap.mine_normal,
    )
    /**
     * Fragments, tabText, selectIcon and normalIcon are matched by index. All four must keep the
     * same order and the same length of three.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabText = arrayOf("历史", "投屏", "我的")


    override fun setView() {
        navigationBar = fvbi<EasyNavigationBar>(R.id.enb_content)
    }

    override fun setData() {
        fragments.add(VideoFragment())
        fragments.add(HomepageFragment())
        fragments.add(MyFragment())


        // canScroll(false) turns off swiping, so pages change only through the bar. Once the tabs
        // load, the listener selects index 1, which makes the middle fragment, HomepageFragment,
        // the first screen shown.
        navigationBar!!.titleItems(tabText)
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .selectIconItems(selectIcon)
            .normalIconItems(normalIcon)
            .canScroll(false)
            .msgPointLeft(-10)
            .msgPointTop(-10)
            .iconSize(30.5f)
            .msgPointTextSize(9)
            .msgPointSize(18f)
            .lineColor(0xFFFFFF)//线条颜色
            .smoothScroll(true)
            .setMsgPointColor(Color.parseColor("#FF8787"))
            .mode(0)
            .selectTextColor(Color.parseColor("#40C1FF"))
            .normalTextColor(Color.parseColor("#70707C")).setOnTabClickListener(object :
                EasyNavigationBar.OnTabClickListener {

                // Both tab handlers return false and add no behaviour of their own.
                override fun onTabSelectEvent(view: View, position: Int): Boolean {
                    return false
                }

                override fun onTabReSelectEvent(view: View, position: Int): Boolean {
                    return false
                }
            })
            .setOnTabLoadListener { navigationBar?.selectTab(1, false) }
            .build()

    }

    override fun setClick() {

    }

    /**
     * This layout must contain the enb_content view that setView looks up.
     */
    override fun setLayout(): Int {
        return R.layout.activity_main
    }
}
