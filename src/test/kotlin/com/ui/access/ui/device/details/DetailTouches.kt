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
