package com.privovio.basebusiness.extensions

import androidx.fragment.app.Fragment

/**
 * Extension function to simplify the creation of [LifecycleBinding] instances.
 */
fun <T : Any> Fragment.lifecycleBinding() =
    LifecycleBinding<T>(this)
