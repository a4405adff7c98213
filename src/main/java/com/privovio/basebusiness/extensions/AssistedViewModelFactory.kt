/*
 * Plain ViewModelProvider.Factory that returns whatever creator() yields, once the requested class
 * is shown able to hold cls.
 */
package com.privovio.basebusiness.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class AssistedViewModelFactory<T : ViewModel>(private val creator: () -> T, private val cls: KClass<T>) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check keeps the cast sound: requesting ViewModel itself passes, while an unrelated
        // class throws.
        if (!modelClass.isAssignableFrom(cls.java)) {
            throw IllegalArgumentException("Can't cast $modelClass to $cls")
        }
        return creator() as T
    }
}
