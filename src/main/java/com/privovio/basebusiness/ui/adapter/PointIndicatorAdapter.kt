/*
 * Feeds fragment pages to a ViewPager and supplies dot views for a TabLayout, so the tabs act as a
 * page indicator with no text. setTabView marks the dot in a tab as selected or not, letting its
 * drawable show the current page.
 */
package com.privovio.basebusiness.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.privovio.basebusiness.R

class PointIndicatorAdapter(
    private var fragments: List<Fragment>,
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Every call inflates a fresh view of the same layout with no parent, so one call is needed
     * per tab.
     */
    fun getTabView(): View {
        return LayoutInflater.from(context).inflate(R.layout.uum_custom_point_tab_layout, null)
    }

    fun setTabView(tab: TabLayout.Tab?, select: Boolean) {
        tab?.customView?.let {
            (it.findViewById<View>(R.id.ivPoint) as View).isSelected = select
        }
    }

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

    /**
     * A null title leaves the tabs without text.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
