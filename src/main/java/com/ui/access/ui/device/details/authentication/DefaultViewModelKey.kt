/*
 * Builds a key factory that always returns the class's fully qualified JVM name.
 */
package com.ui.access.ui.device.details.authentication

import kotlin.reflect.KClass

internal fun defaultViewModelKey(viewModelClass: KClass<*>): () -> String = {
    viewModelClass.java.name
}
