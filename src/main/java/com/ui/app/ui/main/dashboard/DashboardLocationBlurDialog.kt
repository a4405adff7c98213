/*
 * Shows the dashboard unlock layout in a dialog over a blurred, dimmed backdrop. onCreate sets the
 * content, and on Android 12 or later initBlur sets a background drawable and window flags, then
 * registers a cross-window blur listener that follows the decor view's attach state. Each blur
 * state change runs updateWindowForBlurs, which applies background blur, blur-behind or both
 * according to mBlurType. setData positions and sizes the door layout and passes the binding to
 * DashboardLocationHelper. It also passes a callback that dismisses the dialog.
 */
package com.ui.app.ui.main.dashboard

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardUnlockLayoutBinding
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.device.Device
import java.util.function.Consumer

class DashboardLocationBlurDialog constructor(
    context: Context?,
    blurType: Int = 1
) : AlertDialog(context, R.style.BlurDialogTheme) {

    companion object

    /**
     * Inflated on first use and then reused, so onCreate and setData work on the same view tree
     * whichever runs first.
     */
    private val viewBinding by lazy { UlpDashboardUnlockLayoutBinding.inflate(layoutInflater) }

    /**
     * Captured in initBlur so the attach listener can reach the window manager.
     */
    private var mWindow: Window? = null
    /**
     * Kept so the blur callback can change its alpha after it is set as the window background.
     */
    private var mWindowBackgroundDrawable: Drawable? = null

    /**
     * Blur radii are in pixels, and the alpha values are on the 0 to 255 scale: 170 keeps the
     * backdrop partly visible, while 255 is fully opaque.
     */
    private val mBackgroundBlurRadius = 90
    private val mBlurBehindRadius = 20
    private val mDimAmountWithBlur = 0.4f
    private val mDimAmountNoBlur = 0.4f
    private val mWindowBackgroundAlphaWithBlur = 170
    private val mWindowBackgroundAlphaNoBlur = 255

    /**
     * Selects the style: 0 uses background blur only, 1 uses blur-behind only, and any other value
     * uses both.
     */
    private var mBlurType = blurType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        // The window blur APIs exist only from API 31, so older devices get the plain themed
        // dialog without blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            initBlur()
        }
    }


    @RequiresApi(Build.VERSION_CODES.S)
    private fun initBlur() {
        mWindow = window
        // Loaded here rather than taken from the theme, because its alpha is changed later in the
        // blur callback.
        val blurColor = ContextCompat.getDrawable(context, R.drawable.unifi_dashboard_blur_bg)
        mWindowBackgroundDrawable = blurColor
        window?.setBackgroundDrawable(mWindowBackgroundDrawable)
        setupWindowBlurListener()
        // FLAG_BLUR_BEHIND is needed for blurBehindRadius to have any effect, and FLAG_DIM_BEHIND
        // for setDimAmount.
        window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


    }


    @RequiresApi(Build.VERSION_CODES.S)
    private fun setupWindowBlurListener() {
        // A single Consumer instance is kept so that the remove call on detach matches the add
        // call on attach.
        val windowBlurEnabledListener = Consumer(this::updateWindowForBlurs)
        val attachListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The window manager calls the consumer with the current blur state and again
                // whenever cross-window blur is switched on or off.
                mWindow?.windowManager?.addCrossWindowBlurEnabledListener(windowBlurEnabledListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Unregistering on detach stops blur callbacks once the dialog has left the
                // screen.
                mWindow?.windowManager?.removeCrossWindowBlurEnabledListener(windowBlurEnabledListener)
            }
        }
        window?.decorView?.addOnAttachStateChangeListener(attachListener)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun updateWindowForBlurs(blursEnabled: Boolean) {
        // Example: with mBlurType 0 and blur enabled, the background alpha becomes 170, the dim
        // amount 0.4 and the background blur radius 90.
        when (mBlurType) {
            0 -> {
                mWindowBackgroundDrawable!!.alpha =
                    if (blursEnabled) mWindowBackgroundAlphaWithBlur
                    else mWindowBackgroundAlphaNoBlur
                window?.setDimAmount(if (blursEnabled) mDimAmountWithBlur
                else mDimAmountNoBlur)
                window?.setBackgroundBlurRadius(mBackgroundBlurRadius)
            }

            1 -> {
                window?.setDimAmount(if (blursEnabled) mDimAmountWithBlur
                else mDimAmountNoBlur)

                // The attributes object is changed in place, and the change only takes effect once
                // it is passed back through setAttributes.
                window?.attributes?.blurBehindRadius = mBlurBehindRadius
                window?.setAttributes(window?.attributes)
            }

            else -> {
                mWindowBackgroundDrawable!!.alpha =
                    if (blursEnabled) mWindowBackgroundAlphaWithBlur
                    else mWindowBackgroundAlphaNoBlur

                window?.setBackgroundBlurRadius(mBackgroundBlurRadius)
                window?.setDimAmount(if (blursEnabled) mDimAmountWithBlur
                else mDimAmountNoBlur)


                window?.attributes?.blurBehindRadius = mBlurBehindRadius
                window?.setAttributes(window?.attributes)


            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun setData(gravity : Int, width : Int, locationDevices : MutableList<Device>, itemData: DashboardItemData, callback: DashboardItemLongPressCallback?) {
        // The cast requires doorLayout's parent to be a LinearLayout, since gravity and width are
        // applied through LinearLayout.LayoutParams.
        val layoutParams = viewBinding.doorLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.apply {
            this.gravity = gravity
            this.width = width
        }
        viewBinding.doorLayout.layoutParams = layoutParams

        // The helper fills the unlock layout from itemData, and the trailing lambda closes the
        // dialog whenever the helper invokes it.
        DashboardLocationHelper.initUnlockLayout(context, viewBinding, itemData, callback) {
            dismiss()
        }

        // Taps on the root that its children do not consume close the dialog.
        viewBinding.root.setOnClickListener { dismiss() }
    }
}
