package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * An MvRxActivity whose content view is a view binding made by createBinding; state changes are
 * rendered in invalidate(binding).
 */
abstract class MvRxActivityWithBinding<V : ViewBinding> : MvRxActivity() {

    var mBinding: V? = null
        private set

    /**
     * Throws if read before onCreate has made the binding.
     */
    val binding: V get() = mBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createBinding(layoutInflater).also { mBinding = it }.root)
    }

    protected abstract fun createBinding(inflater: LayoutInflater): V

    protected abstract fun invalidate(binding: V)

    final override fun invalidate() {
        mBinding?.let { invalidate(it) }
    }

    protected fun requireBinding(): V = binding

    /**
     * The content view comes from createBinding.
     */
    final override fun initContentView(): Int = 0
}
