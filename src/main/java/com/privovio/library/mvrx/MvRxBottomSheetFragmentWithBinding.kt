/*
 * A variant that builds its view from a ViewBinding instead of a layout id. createBinding supplies
 * the binding, which is stored and whose root is returned. The view-created and invalidate
 * callbacks then pass that binding to the subclass overloads.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class MvRxBottomSheetFragmentWithBinding<V : ViewBinding> : MvRxBottomSheetFragment() {

    private var mBinding: V? = null

    /**
     * Reading the binding before onCreateView or after onDestroyView throws.
     */
    val binding: V get() = mBinding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(requireBinding(), savedInstanceState)
    }

    final override fun invalidate() {
        invalidate(requireBinding())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no view references once its view is
        // destroyed.
        mBinding = null
    }

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun onViewCreated(binding: V, savedInstanceState: Bundle?)

    protected fun requireBinding() = binding

    protected abstract fun invalidate(binding: V)

    /**
     * The layout id is never used, because the final onCreateView inflates through the binding.
     */
    final override fun initContentView(): Int = 0
}
