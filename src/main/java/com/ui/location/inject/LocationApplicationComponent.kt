/*
 * Declares a Dagger subcomponent, with no modules, that injects LocationApplication and is created
 * through the generic AndroidInjector builder.
 */
package com.ui.location.inject

import com.ui.location.LocationApplication

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [])
interface LocationApplicationComponent : AndroidInjector<LocationApplication> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LocationApplication>()
}
