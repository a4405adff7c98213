/*
 * A dialog base for MvRx views. Injection runs before attach. The dialog window's background is
 * set to transparent before the initContentView layout is inflated, so only the layout's own
 * drawing shows around the content.
 */
package com.privovio.library.mvrx

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.MvRxView
import com.privovio.library.IFragment

abstract class MvRxDialogFragment : DialogFragment(), MvRxView, IFragment {

    override fun onAttach(context: Context) {
        initInjector()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(initContentView(), container, false)
    }

    abstract fun initInjector()
}
