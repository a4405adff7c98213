package com.privovio.user

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** Touches the toolbar's add item where it shows, once the toolbar has laid it out. */
internal fun addItem(main: android.app.Activity) {
    StartFlow.fingerTap(StartFlow.menuButton(main.findViewById<Toolbar>(R.id.toolbar), R.id.menu_add_action))
}

/** Touches the confirm dialog's action where it shows, once the dialog is up. */
internal fun confirm() {
    assertTrue("no dialog", StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    StartFlow.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAction))
}

/** Touches the user detail's last tab, its settings, and waits until that page has slid in and stands still. */
internal fun settingsTab(detail: FragmentActivity) {
    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
    fun page() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
    assertTrue(StartFlow.idleUntil { (detail.findViewById<Tabs>(R.id.tabs)?.childCount ?: 0) > 1 && page() != null })
    detail.findViewById<Tabs>(R.id.tabs).let { tabs ->
        // the row spans the screen, each tab holding its own share, and the settings tab is touched at its own middle
        assertEquals("the tabs' row does not span the screen", detail.window.decorView.width, tabs.width)
        val tab = tabs.getChildAt(tabs.childCount - 1)
        assertTrue("the settings tab has no share of its own: ${tab.width} of ${tabs.width}", tab.width * (tabs.childCount + 1) > tabs.width)
        StartFlow.fingerTap(tab)
    }
    assertTrue("the settings page did not slide in", StartFlow.idleUntil { IntArray(2).also { page()!!.getLocationInWindow(it) }[0] == 0 })
}
