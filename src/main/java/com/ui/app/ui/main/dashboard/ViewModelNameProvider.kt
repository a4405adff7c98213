/*
 * Returns the view model class's fully qualified JVM name, used as a view model key.
 */
package com.ui.app.ui.main.dashboard

import kotlin.reflect.KClass

internal class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    override operator fun invoke(): String {
        return viewModelClass.java.name
    }
}
