/*
 * Defines the user module's Dagger component. It draws its dependencies from BaseComponent and
 * installs UserModule and ViewModelModule. It acts as the injector for
 * AccessModuleInjector<UserComponent> and exposes the profile manager, scope validator, three
 * repositories and app preference for callers that read them directly.
 */
package com.privovio.user.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.api.VisitorRepository

import dagger.Component
import dagger.android.AndroidInjector

@Component(
    dependencies = [BaseComponent::class],
    modules = [UserModule::class, ViewModelModule::class]
)
interface UserComponent : AndroidInjector<AccessModuleInjector<UserComponent>>,
    DaggerComponent {
    val userProfileManager: UserProfileManager
    val uniFiScopesValidator: UniFiScopesValidator
    val userRepository: UserRepository
    val visitorRepository: VisitorRepository
    val groupRepository: GroupRepository
    val appPreference: AppPreference
    /**
     * Maps each Mavericks view-model class to the assisted factory that builds it, so lookups must
     * use the exact class as the key.
     */
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
