package com.privovio.basebusiness.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.R

/**
 * Bottom sheet dialog whose content is a view binding. The binding is made when the dialog is
 * created (show() or create()), then [initView] runs; subclasses call create() first when a
 * setter needs the binding before show().
 */
abstract class BottomDialogWithBinding<VB : ViewBinding>(
    context: Context,
    theme: Int = R.style.TranBottomSheet
) : BottomSheetDialog(context, theme) {

    protected var mBinding: VB? = null

    val binding: VB
        get() = mBinding!!

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = createBinding(layoutInflater)
        mBinding = vb
        setContentView(vb.root)
        initView()
    }
}
