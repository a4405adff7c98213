/*
 * Dagger component that takes its bindings from BaseComponent, injects DoorGroupInjector and
 * exposes DoorGroupRepository, whose constructor takes the injected Gson.
 */
package com.privovio.doorgroup.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.doorgroup.api.DoorGroupRepository
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = [BaseComponent::class])
interface DoorGroupComponent: AndroidInjector<DoorGroupInjector>, DaggerComponent {

    fun getDoorGroupRepository(): DoorGroupRepository
}
