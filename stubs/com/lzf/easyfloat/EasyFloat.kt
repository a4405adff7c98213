// Stand-in for com.lzf:easyfloat (not served by Maven Central): floating windows over other apps,
// added to the window manager as overlays and found again by their tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class EasyFloat private constructor() {

    class Builder internal constructor(private val context: Context) {
        private var layout: View? = null
        private var invokeView: ((View) -> Unit)? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.TOP or Gravity.START
        private var dragEnable = true
        private var tag: String? = null

        fun setLayout(layout: View, invokeView: ((View) -> Unit)? = null) = apply {
            this.layout = layout
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setTag(tag: String?) = apply { this.tag = tag }

        /**
         * Adds the layout as a floating window; a window with the same tag is replaced.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            val view = layout ?: return
            val key = tag ?: DEFAULT_TAG
            dismiss(key)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                },
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = when (sidePattern) {
                SidePattern.TOP -> Gravity.TOP or (gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
                SidePattern.BOTTOM -> Gravity.BOTTOM or (gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
                SidePattern.LEFT -> Gravity.START or (gravity and Gravity.VERTICAL_GRAVITY_MASK)
                SidePattern.RIGHT -> Gravity.END or (gravity and Gravity.VERTICAL_GRAVITY_MASK)
                SidePattern.DEFAULT -> gravity
            }
            if (dragEnable) {
                var lastX = 0f
                var lastY = 0f
                view.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            params.x += (event.rawX - lastX).toInt()
                            params.y += (event.rawY - lastY).toInt()
                            lastX = event.rawX
                            lastY = event.rawY
                            windowManager.updateViewLayout(v, params)
                        }
                    }
                    false
                }
            }
            windowManager.addView(view, params)
            windows[key] = view to windowManager
            invokeView?.invoke(view)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val windows = mutableMapOf<String, Pair<View, WindowManager>>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        @JvmStatic
        fun getFloatView(tag: String? = null): View? = windows[tag ?: DEFAULT_TAG]?.first

        @JvmStatic
        fun dismiss(tag: String? = null) {
            val (view, windowManager) = windows.remove(tag ?: DEFAULT_TAG) ?: return
            runCatching { windowManager.removeView(view) }
        }
    }
}
