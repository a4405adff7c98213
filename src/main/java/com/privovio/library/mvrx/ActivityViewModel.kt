@file:JvmName("ActivityViewModelKt")

package com.privovio.library.mvrx

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._internal
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.library.BaseActivity
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * The activity's view model, made on first access with the activity's Mavericks argument
 * (intent extra Mavericks.KEY_ARG) and kept in the activity's ViewModelStore. An activity that is
 * a MavericksView gets invalidate() after each state change while it is started.
 */
inline fun <reified VM : MavericksViewModel<S>, reified S : MavericksState> BaseActivity.activityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): Lazy<VM> = activityLifecycleAwareLazy {
    provideActivityViewModel(viewModelClass.java, S::class.java, keyFactory())
}

/**
 * Same as above, for callers that name only the view model; its state class is read from the view
 * model's class declaration (for example MvRxViewModel<SplashState>).
 */
@JvmName("activityViewModelOf")
inline fun <reified VM : MavericksViewModel<*>> BaseActivity.activityViewModel(): Lazy<VM> =
    activityLifecycleAwareLazy {
        @Suppress("UNCHECKED_CAST")
        provideActivityViewModel(
            VM::class.java as Class<MavericksViewModel<MavericksState>>,
            stateClassOf(VM::class.java),
            VM::class.java.name
        ) as VM
    }

/**
 * Made when the activity is created (or on first read, if earlier), so its subscriptions start
 * with the activity.
 */
@OptIn(InternalMavericksApi::class)
fun <T> BaseActivity.activityLifecycleAwareLazy(initializer: () -> T): Lazy<T> =
    lifecycleAwareLazy(this, initializer = initializer)

@OptIn(InternalMavericksApi::class)
fun <VM : MavericksViewModel<S>, S : MavericksState> BaseActivity.provideActivityViewModel(
    viewModelClass: Class<VM>,
    stateClass: Class<out S>,
    key: String
): VM {
    val viewModel = MavericksViewModelProvider.get(
        viewModelClass = viewModelClass,
        stateClass = stateClass,
        viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
        key = key
    )
    val view = this as? MavericksView
    if (view != null) {
        viewModel._internal(view.subscriptionLifecycleOwner, action = { view.postInvalidate() })
    }
    return viewModel
}

/**
 * The MavericksState type argument found on viewModelClass or its superclasses.
 */
fun stateClassOf(viewModelClass: Class<*>): Class<MavericksState> {
    var type: java.lang.reflect.Type? = viewModelClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && MavericksState::class.java.isAssignableFrom(argument)) {
                    @Suppress("UNCHECKED_CAST")
                    return argument as Class<MavericksState>
                }
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    throw IllegalArgumentException("No MavericksState type argument on ${viewModelClass.name}")
}
