package com.ui.access.ui.device.details.doublebadge

/**
 * Returns the class's JVM name as the key, so the key is the same on every call.
 */
class ViewModelNameKey(private val viewModelClass: kotlin.reflect.KClass<*>) : () -> kotlin.String {
    override fun invoke(): kotlin.String {
        return viewModelClass.java.name
    }
}
