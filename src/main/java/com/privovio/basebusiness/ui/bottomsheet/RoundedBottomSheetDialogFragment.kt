/*
 * A base bottom-sheet dialog fragment whose sheet opens expanded, is not draggable by default, and
 * either fills the screen or rests at a computed peek height. Subclasses pick these through the
 * three open hooks at the end. onViewCreated reads the hooks once into fields, and onStart then
 * applies those cached values through initUi. Hiding the sheet cancels the dialog.
 */
package com.privovio.basebusiness.ui.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var isSheetAlwaysExpanded: Boolean = false
    private var peekHeight: Int = 0

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hooks are read here, before onStart runs initUi, so initUi uses these cached fields
        // rather than calling the hooks again.
        isSheetAlwaysExpanded = isSheetAlwaysExpanded()
        peekHeight = getPeekHeight()
    }

    override fun onStart() {
        super.onStart()

        initUi()
    }

    open fun initUi() {
        val dialog = dialog as BottomSheetDialog
        // The !! throws if the dialog's layout has no view with this id.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = isDraggable()

        // In full-screen mode the peek height is left at the behavior's own setting; only the
        // non-expanded branch uses the computed value.
        if (isSheetAlwaysExpanded) {
            bottomSheet.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            behavior.peekHeight = peekHeight
        }
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any transition to the hidden state cancels the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.cancel()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    open fun isDraggable(): Boolean = false
    open fun isSheetAlwaysExpanded(): Boolean = true // It will occupy the whole screen
    /**
     * Multiplication runs before the integer division. For a height of 1920 px: 1920 * 9 / 16 =
     * 1080, so the peek is 840 px, about 7/16 of the screen.
     */
    open fun getPeekHeight(): Int = (resources.displayMetrics.heightPixels.let { it - it * 9 / 16 })
}
