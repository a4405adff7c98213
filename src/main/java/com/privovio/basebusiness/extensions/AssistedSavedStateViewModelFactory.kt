/*
 * Saved-state-aware ViewModel factory that builds instances through a caller-supplied creator. The
 * creator receives the SavedStateHandle that the base factory prepares for the given owner and
 * defaultArgs.
 */
package com.privovio.basebusiness.extensions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass

class AssistedSavedStateViewModelFactory<T : ViewModel>(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val creator: (SavedStateHandle) -> T,
    private val cls: KClass<T>
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Rejects requests whose modelClass is not a supertype of cls, so the unchecked cast below
        // cannot mislabel the result; asking for an unrelated ViewModel throws before creator
        // runs.
        if (!modelClass.isAssignableFrom(cls.java)) {
            throw IllegalArgumentException("Can't cast $modelClass to $cls")
        }

        return creator(handle) as T
    }
}
