/*
 * Returns the JVM class name of the given view model class, which can be used as a key string.
 */
package com.ui.app.ui.main.dashboard

import com.airbnb.mvrx.MavericksViewModel
import com.ui.app.ui.main.MainPlayerViewState
import kotlin.reflect.KClass

internal class ViewModelClassName(private val viewModelClass: KClass<out MavericksViewModel<MainPlayerViewState>>) :
    Function0<String> {
    override fun invoke(): String =
        viewModelClass.java.name
}
