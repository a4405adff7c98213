/*
 * Feeds fragment pages and titles to a ViewPager with bounds checks. The page count follows
 * fragments only, and a position past either list yields an empty Fragment or an empty title
 * instead of an index exception.
 */
package com.privovio.basebusiness.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleAdapter(
    private val fragments: List<Fragment>,
    private val titles: List<String>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position >= fragments.size) {
            Fragment()
        } else {
            fragments[position]
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position >= titles.size) {
            ""
        } else {
            titles[position]
        }
    }
}
