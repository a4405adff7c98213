/*
 * Shows a bottom sheet with a title, a confirm action whose label and optional color come from a
 * Builder, and a cancel area. Builder collects the values and build creates the fragment with the
 * no-title sheet style; onViewCreated then reads the builder to fill the views and wire the
 * clicks. After the first layout pass the sheet is expanded. Confirm calls the builder's callback
 * and then dismisses; cancel only dismisses.
 */
package com.privovio.basebusiness.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.R

/**
 * Instances come from Builder.build, which also applies the bottom-sheet style. The no-argument
 * constructor lets the fragment manager recreate the fragment; that instance has no builder.
 */
class ChooseBottomDialogFragment
    private constructor(
        builder: Builder
    ) : BottomSheetDialogFragment() {

    private var callback: Callback? = null
    // Source of the view content; null on an instance recreated by the fragment manager, in which
    // case onViewCreated sets no text and no click listeners.
    private var builder: Builder? = builder

    // Delegates with a throwaway Builder and then clears it, so a recreated fragment carries no
    // builder values.
    constructor() : this(Builder()) {
        this.builder = null
    }

    // Looked up lazily from the inflated view, so the first read must come after onCreateView has
    // returned, or view!! throws.
    private val tvTitle by lazy {
        view!!.findViewById<TextView>(R.id.tvTitle)
    }

    private val tvSure by lazy {
        view!!.findViewById<TextView>(R.id.tvSure)
    }

    private val rlSure by lazy {
        view!!.findViewById<View>(R.id.rlSure)
    }

    private val llCancel by lazy {
        view!!.findViewById<View>(R.id.llCancel)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.choose_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits for the first layout so the sheet container exists, then expands it fully;
        // removing the listener stops later layouts from expanding it again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        builder?.let {
            tvTitle.text = it.title
            tvSure.text = it.sureText
            it.sureTextColor?.let { color ->
                tvSure.setTextColor(color)
            }
            // The callback is read from the builder at click time, and dismiss runs whether or not
            // a callback was set.
            rlSure.setOnClickListener {
                builder?.callBack?.onSureClicked()
                dismiss()
            }
            llCancel.setOnClickListener {
                dismiss()
            }
        }
    }


    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    // Fields can be set only through the chained methods; any value left unset stays null, and a
    // null sureTextColor keeps the layout's own color.
    class Builder {

        internal var callBack: Callback? = null
            private set
        internal var title: String? = null
            private set
        internal var sureText: String? = null
            private set
        internal var sureTextColor: Int? = null
            private set

        fun title(title: String) = apply {
            this.title = title
        }

        fun sureText(text: String) = apply {
            this.sureText = text
        }

        fun sureTextColor(color: Int) = apply {
            this.sureTextColor = color
        }

        fun callBack(callBack: Callback) = apply {
            this.callBack = callBack
        }

        fun build(): ChooseBottomDialogFragment {
            val dialog = ChooseBottomDialogFragment(this)
            // setStyle must run before the dialog is created, so it is applied here at
            // construction time.
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            return dialog
        }
    }

    interface Callback {
        fun onSureClicked()
    }
}
