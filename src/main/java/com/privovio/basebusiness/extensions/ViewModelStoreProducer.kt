/*
 * Returns the store of the lazily resolved owner; the first invoke resolves the Lazy and later
 * calls reuse that owner.
 */
package com.privovio.basebusiness.extensions

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @see androidx.fragment.app.FragmentViewModelLazyKt
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
