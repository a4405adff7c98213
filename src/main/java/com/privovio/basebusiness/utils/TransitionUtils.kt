/*
 * Applies the project's slide animations to fragment transactions, activity transitions, router
 * navigations and dialogs. Each helper passes fixed animation resources to the platform or router
 * call.
 */
package com.privovio.basebusiness.utils

import android.app.Activity
import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.router.IRouter

fun FragmentTransaction.slideInSlideOut() {
    // The arguments are enter, exit, pop-enter and pop-exit in that order, so going back plays the
    // reverse pair.
    setCustomAnimations(
        R.anim.slide_in_left,
        R.anim.slide_out_right,
        R.anim.slide_in_right,
        R.anim.slide_out_left
    )
}

fun Activity.applySettingsOpenTransition() {
    overridePendingTransition(
        R.anim.slide_in_left,
        R.anim.slide_out_right
    )
}

fun Activity.applySettingsCloseTransition() {
    overridePendingTransition(
        R.anim.slide_in_right,
        R.anim.slide_out_left
    )
}

fun Activity.applyDownCloseTransition() {
    overridePendingTransition(
        R.anim.slide_in_up, R.anim.slide_out_down
    )
}

fun IRouter.applyUpOpenTransition(): IRouter {
    // Returns whatever anim returns, so it can stay inside a call chain.
    return anim(
        R.anim.slide_in_up, R.anim.slide_out_down
    )
}

fun Dialog.applySlideTransition() {
    val dialog = this
    val context = dialog.context
    dialog.window?.setWindowAnimations(R.style.DialogSlideAnim)
    dialog.window?.statusBarColor = ContextCompat.getColor(context, R.color.immersion_tool_bg)
    dialog.window?.navigationBarColor =
        ContextCompat.getColor(context, R.color.content_page_bg)
    // A zero dim amount leaves the content behind the dialog undimmed.
    dialog.window?.setDimAmount(0f)
    dialog.window?.decorView?.let {
        // Status bar icons are drawn dark for a light theme and light for a dark theme.
        ViewCompat.getWindowInsetsController(it)?.isAppearanceLightStatusBars = !ViewUtilsK.isDarkTheme(context)
    }
}
