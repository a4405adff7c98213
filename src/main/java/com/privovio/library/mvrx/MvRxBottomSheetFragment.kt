/*
 * A base for bottom-sheet dialogs driven by MvRx state. It runs the injector before attach and
 * inflates the layout id returned by initContentView. When isFullScreen returns true, which is the
 * default, it switches to a white full-screen theme and a light status bar, and it makes the sheet
 * unhideable with a peek height equal to the screen height. Subclasses supply initInjector and can
 * override isFullScreen to keep the parent theme and sheet behavior.
 */
package com.privovio.library.mvrx

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.library.IFragment
import com.privovio.library.R
import com.privovio.library.ui.bottomsheet.RoundedBottomSheetDialogFragment
import com.privovio.library.utils.DeviceUtils
import com.airbnb.mvrx.MvRxView

abstract class MvRxBottomSheetFragment : RoundedBottomSheetDialogFragment(), MvRxView, IFragment {

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so dependencies are in place when the
        // superclass attach work runs.
        initInjector()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded, and only the initContentView layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(initContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFullScreen()) {
            //Light status bar with dark icons
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun getTheme(): Int = if (isFullScreen()) {
        R.style.BottomSheetDialogFullScreenWhiteTheme
    } else {
        super.getTheme()
    }

    override fun initUi() {
        super.initUi()
        if (isFullScreen()) {
            val dialog = dialog as BottomSheetDialog
            // This throws if the dialog is not a BottomSheetDialog or if the Material sheet
            // container is not yet in its view tree.
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            bottomSheet.setBackgroundColor(Color.parseColor("#ffffff")) // set background white
            // Because the sheet cannot be hidden, swiping down cannot dismiss it by hiding.
            // Setting the peek height to the screen height makes the collapsed state fill the
            // screen.
            behavior.isHideable = false
            behavior.peekHeight =
                DeviceUtils.getScreenHeight(activity) //force full screen
        }
    }

    abstract fun initInjector()

    open fun isFullScreen(): Boolean = true
}
