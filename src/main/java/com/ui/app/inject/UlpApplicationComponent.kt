/*
 * Declares the Dagger component that injects UlpApplication, depends on ContextModule and is built
 * through the AndroidInjector builder.
 */
package com.ui.app.inject

import com.ui.app.UlpApplication
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = [ContextModule::class])
interface UlpApplicationComponent : AndroidInjector<UlpApplication> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<UlpApplication>()
}
