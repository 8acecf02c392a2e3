/*
 * Shows history in a three-page ViewPager2, with one HistoryViewpageFragment per page. setView
 * attaches a FragmentStateAdapter to the pager and links the pager to the TabLayout through
 * TabLayoutMediator, which labels each tab from tabTitles by position.
 */
package com.mellavel.screencast.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellavel.screencast.databinding.FragmentHistoryBinding
import com.mellavel.screencast.fragment.HistoryViewpageFragment
import com.ahzy.common.base.BaseViewbindingActivity
import com.google.android.material.tabs.TabLayoutMediator

class HistoryActivity : BaseViewbindingActivity<FragmentHistoryBinding>() {

    /**
     * The size of this list sets the page count in getItemCount, so adding a title adds a page.
     */
    private val tabTitles = arrayListOf("视频", "图片", "音频")

    override fun setView() {

        val adapter = ScreenSlidePagerAdapter(this)
        viewBinding.viewpage.adapter = adapter
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewpage
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
    }

    override fun setClick() {
        viewBinding.headTitle.setOnLeftImageViewClickListener { this.finish() }
    }

    override fun setData() {

    }

    private inner class ScreenSlidePagerAdapter(fa: HistoryActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            // Every branch builds the fragment the same way. It passes the position as a string,
            // such as "2" for the third tab, and "0" as the second argument.
            when (position) {
                0 -> return HistoryViewpageFragment.newInstance(
                    position.toString(),
                    "0"
                )
                1 -> {
                    return HistoryViewpageFragment.newInstance(
                        position.toString(),
                        "0"
                    )
                }
                else -> return HistoryViewpageFragment.newInstance(
                    position.toString(),
                    "0"
                )
            }
        }
    }
}
