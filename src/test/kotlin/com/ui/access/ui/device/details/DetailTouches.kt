package com.ui.access.ui.device.details

import android.graphics.Rect
import android.view.View
import com.ui.app.StartFlow

/** A finger's tap at the middle of [v] once it stands still, all its width on the screen (a page sliding in carries its rows). */
internal fun touch(v: View) {
    val at = Rect()
    val last = Rect()
    StartFlow.idleUntil { v.getGlobalVisibleRect(at); (!at.isEmpty && at == last && at.width() == v.width).also { last.set(at) } }
    StartFlow.fingerTap(v)
}

/**
 * Touches the detail's tab [index] of [tabs] until its pager turns to that page, as a user taps again when a tap did
 * nothing (a touch while the detail is still loading does not reach the tab).
 */
internal fun touchTab(tabs: com.privovio.basebusiness.ui.tab.Tabs, index: Int) {
    val pager = (tabs.parent as View).findViewById<androidx.viewpager.widget.ViewPager>(com.ui.access.app.R.id.viewPager)
    org.junit.Assert.assertTrue("the pager stays off tab $index", StartFlow.idleUntil { pager.currentItem == index || run { touch(tabs.getChildAt(index)); false } })
}
