/*
 * Wraps a producer and calls it on every invoke, so the owner is not cached here.
 */
package com.privovio.basebusiness.extensions

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
