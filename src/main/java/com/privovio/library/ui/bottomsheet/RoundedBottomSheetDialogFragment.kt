/*
 * Shows a bottom-sheet dialog with the library's rounded theme and sets its height each time the
 * fragment starts. onViewCreated caches the two hooks, isSheetAlwaysExpanded and getPeekHeight.
 * onStart then calls initUi, which opens the sheet fully and either stretches it to full height or
 * applies the cached peek height. Subclasses change the layout by overriding those hooks or
 * initUi.
 */
package com.privovio.library.ui.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.library.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), getTheme())
    }


    private var sheetAlwaysExpanded = false
    private var sheetPeekHeight = 0

    /**
     * The fragment lifecycle runs this before onStart, so initUi sees values read for the current
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetAlwaysExpanded = isSheetAlwaysExpanded()
        sheetPeekHeight = getPeekHeight()
    }

    override fun onStart() {
        super.onStart()
        initUi()
    }


    protected open fun initUi() {
        // Both !! below throw if the dialog or its sheet container is missing, so this must run
        // once the dialog exists, as it does from onStart.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (sheetAlwaysExpanded) {
            //如果始终要其展开
            val layoutParams = bottomSheet!!.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet!!.layoutParams = layoutParams
        } else {
            //设置半展开状态下，需展示到view的高度
            bottomSheetBehavior.peekHeight = sheetPeekHeight
        }
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet dragged down to the hidden state cancels the whole dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * 设置bottomSheetDialog半展开时的高度，默认约为屏幕高度的 7/16
     */
    public open fun getPeekHeight():Int{
         val height = resources.displayMetrics.heightPixels
            // This is integer arithmetic: on a 1920-pixel-tall screen, 1920*9/16 is 1080, which
            // leaves a peek of 840 pixels.
            return height - height * 9 / 16
    }
    /**
     * 是否始终展开，默认true
     */
    public open fun isSheetAlwaysExpanded():Boolean{
        return true
    }

}
