/*
 * Shows a pager with one page per entry in tabTitles, each page a HistoryViewpageFragment, and
 * ties a tab strip to it. initView sets the pager adapter, then attaches the mediator that names
 * each tab from tabTitles by position.
 */
package com.mellavel.screencast.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellavel.screencast.databinding.FragmentHistoryBinding
import com.ahzy.common.base.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayoutMediator

class HistoryFragment : BaseViewBindingFragment<FragmentHistoryBinding>() {

    /**
     * The size of this list sets the page count, and its order must match the pager positions.
     */
    private val tabTitles = arrayListOf("视频", "图片", "音频")

    override fun initView() {

        val adapter = ScreenSlidePagerAdapter(this)
        // The adapter has to be set before attach(), because TabLayoutMediator throws if the pager
        // has no adapter.
        viewBinding.viewpage.adapter = adapter

        // link the tabs to the pager, each tab titled from tabTitles
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initClick() {

    }

    override fun initData() {

    }

    /**
     * It is inner so it can read tabTitles, and passing this fragment ties the page lifecycles to
     * it.
     */
    private inner class ScreenSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabTitles.size

        /**
         * Every position gets its index as text plus "0", for example position 2 becomes ("2",
         * "0").
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HistoryViewpageFragment.newInstance(position.toString(), "0")
            1 -> HistoryViewpageFragment.newInstance(position.toString(), "0")
            else -> HistoryViewpageFragment.newInstance(position.toString(), "0")
        }
    }
}
