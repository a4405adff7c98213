/*
 * Function object that reads the given activity's ViewModelStore each time it is invoked, not once
 * at construction.
 */
package com.privovio.basebusiness.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
