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
 * Touches the detail's tab [index] (the last, the manage tab, when not given) until its pager turns to that page, as a
 * user taps again when a tap did nothing (a touch while the detail is still loading does not reach the tab). The tab row
 * is looked up again at each touch: a detail page loaded again takes the place of the one shown before.
 */
internal fun touchTab(root: View, index: Int = -1) {
    fun rows(v: View): List<com.privovio.basebusiness.ui.tab.Tabs> = when {
        !v.isShown -> emptyList()
        v is com.privovio.basebusiness.ui.tab.Tabs -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }
    org.junit.Assert.assertTrue("the pager stays off tab $index", StartFlow.idleUntil {
        val tabs = rows(root).lastOrNull { it.childCount >= 2 } ?: return@idleUntil false
        val at = if (index < 0) tabs.childCount - 1 else index
        val pager = (tabs.parent as View).findViewById<androidx.viewpager.widget.ViewPager>(com.ui.access.app.R.id.viewPager)
        pager.currentItem == at || run { touch(tabs.getChildAt(at)); false }
    })
}
