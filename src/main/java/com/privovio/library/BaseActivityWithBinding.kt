/*
 * Activity base that inflates a ViewBinding in onCreate and sets its root as the content view, so
 * subclasses only supply createBinding.
 */
package com.privovio.library

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseActivityWithBinding<V : ViewBinding> : BaseActivity() {
    private var mBinding: V? = null

    /**
     * Reading this before onCreate has stored the binding throws.
     */
    val binding: V
        get() = mBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createBinding(layoutInflater).also { mBinding = it }.root)
    }

    protected abstract fun createBinding(inflater: LayoutInflater): V

    protected fun requireBinding(): V = binding

    final override fun initContentView(): Int = 0
}
