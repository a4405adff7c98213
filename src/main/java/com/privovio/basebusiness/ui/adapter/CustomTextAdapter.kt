/*
 * Feeds a fixed list of fragment pages and their titles to a ViewPager, and builds text tab views
 * for a TabLayout. Callers inflate each tab with getTabView, then call setTabView when the
 * selection changes, so the tab text's selected state can drive its look. Fragments and titles are
 * read by the same position, so titles needs at least as many entries as fragments.
 */
package com.privovio.basebusiness.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.privovio.basebusiness.R

class CustomTextAdapter(
    private var fragments: List<Fragment>,
    private var titles: List<String>,
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    fun getTabView(position: Int): View {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        val v = LayoutInflater.from(context).inflate(R.layout.uum_custom_title_text_layout, null)
        val tabText: TextView = v.findViewById(R.id.tvTab)
        tabText.text = titles[position]
        return v
    }

    fun setTabView(tab: TabLayout.Tab?, select: Boolean) {
        tab?.customView?.let {
            val tabText: TextView = it.findViewById(R.id.tvTab)
            // Only the selected state changes; any visual difference comes from the tvTab layout's
            // resources. A tab with no custom view is skipped.
            tabText.isSelected = select
        }
    }

    /**
     * FragmentPagerAdapter uses this id to tag and find the fragment in the FragmentManager, so a
     * different Fragment instance at the same position gets a new id instead of reusing the cached
     * one.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Reporting every page as removed makes ViewPager fetch all pages again on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
