/*
 * Lets the user drag a small view around by rewriting its layout margins, and treats a touch
 * without movement as a click. The margins read on ACTION_DOWN are offset by the finger's travel
 * on each move. leftBottom chooses left and bottom or right and top margins, matching the corner
 * the view is anchored to.
 */
package com.ui.rtc.ui.rtc

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class WindowTouchListener : View.OnTouchListener {

  private var dx = 0f
  private var dy = 0f
  private var rawX = 0f
  private var rawY = 0f
  private var startX = 0
  private var startY = 0
  private var hasMove = false

  var leftBottom: Boolean = true

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        hasMove = false
        rawX = event.rawX
        rawY = event.rawY
        (v.layoutParams as? ViewGroup.MarginLayoutParams).let {
          if (leftBottom) {
            startX = it?.leftMargin ?: 0
            startY = it?.bottomMargin ?: 0
          } else {
            startX = it?.rightMargin ?: 0
            startY = it?.topMargin ?: 0
          }
        }
      }
      MotionEvent.ACTION_MOVE -> {
        dx = event.rawX - rawX
        dy = event.rawY - rawY
        hasMove = hasMove || Math.abs(dx) >= 1 || Math.abs(dy) >= 1
        (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
          if (leftBottom) {
            // Bottom and right margins grow away from the finger's direction. Example: startY 40
            // and a 20 px drag down give bottomMargin 20, moving the view down.
            leftMargin = startX + dx.toInt()
            bottomMargin = startY - dy.toInt()
          } else {
            rightMargin = startX - dx.toInt()
            topMargin = startY + dy.toInt()
          }
        }.let { v.layoutParams = it }
      }
      MotionEvent.ACTION_UP -> {
        if (!hasMove) v.performClick()
      }
    }
    return true
  }
}
