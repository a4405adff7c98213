package com.privovio.basebusiness.extensions

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import kotlin.properties.ReadOnlyProperty

/**
 * Runs [body] on a new transaction and commits it.
 */
inline fun FragmentManager.commit(
    allowStateLoss: Boolean = false,
    body: FragmentTransaction.() -> Unit
) {
    val transaction = beginTransaction()
    transaction.body()
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/**
 * Reads the fragment argument [key] on first use.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> args(key: String): ReadOnlyProperty<Fragment, T> {
    var value: Any? = null
    var read = false
    return ReadOnlyProperty { fragment, _ ->
        if (!read) {
            value = fragment.arguments?.get(key)
            read = true
        }
        value as T
    }
}

/**
 * A ViewModel of the activity built by [creator], for view models with assisted arguments.
 */
inline fun <reified T : ViewModel> ComponentActivity.assistedViewModel(
    noinline creator: () -> T
): Lazy<T> = ViewModelLazy(T::class, { viewModelStore }, { AssistedViewModelFactory(creator, T::class) })

inline fun <reified T : ViewModel> Fragment.assistedViewModel(
    noinline creator: () -> T
): Lazy<T> = ViewModelLazy(T::class, { viewModelStore }, { AssistedViewModelFactory(creator, T::class) })

/**
 * Like [assistedViewModel], with the fragment's saved state handed to [creator].
 */
inline fun <reified T : ViewModel> Fragment.assistedSavedStateViewModel(
    noinline creator: (SavedStateHandle) -> T
): Lazy<T> = ViewModelLazy(
    T::class,
    { viewModelStore },
    { AssistedSavedStateViewModelFactory(this, arguments ?: Bundle(), creator, T::class) }
)
