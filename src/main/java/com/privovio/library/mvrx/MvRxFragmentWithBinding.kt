/*
 * Holds a view binding for the fragment's view lifetime. onCreateView builds it through
 * createBinding and stores it, onViewCreated and invalidate hand it to the subclass's typed
 * overloads, and onDestroyView sets it to null. The binding getter uses !!, so reading binding or
 * calling invalidate before onCreateView or after onDestroyView throws a NullPointerException.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

/**
 * if your Fragment's content view supports View Binding
 * you can extend this class for reduce duplicate code,
 * */
abstract class MvRxFragmentWithBinding<V : ViewBinding> : MvRxFragment() {

    var mBinding: V? = null
        private set
    val binding: V get() = mBinding!!

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V

    abstract fun onViewCreated(binding: V, savedInstanceState: Bundle?)

    protected abstract fun invalidate(binding: V)

    /**
     * Returns 0 because the final onCreateView here builds the view through createBinding, not
     * from a layout id.
     */
    override fun initContentView(): Int {
        return 0  //not use this method
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container, savedInstanceState).also { mBinding = it }.root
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
        mBinding = null
    }

    protected fun requireBinding(): V {
        return binding
    }
}
