/*
 * Abstract MvRx fragment backed by a ViewBinding; each subclass must implement refresh, which
 * takes a log filter string.
 */
package com.privovio.baseservice.systemlog

import androidx.viewbinding.ViewBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding

abstract class BaseSystemLogFragment<V : ViewBinding> : MvRxFragmentWithBinding<V>() {

    abstract fun refresh(logFilter: String)
}
