/*
 * Supplies a lazy Mavericks delegate that gives a Fragment property a view model holding
 * DoubleBadgeState. All construction inputs go straight to Mavericks' delegate factory, which
 * decides when to call the provider.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ActivityViewModelDelegateProvider(
    private val viewModelClass: KClass<MavericksViewModel<DoubleBadgeState>>,
    private val existingViewModel: kotlin.Boolean,
    private val viewModelProvider: (MavericksStateFactory<MavericksViewModel<DoubleBadgeState>, DoubleBadgeState>) -> MavericksViewModel<DoubleBadgeState>,
    private val keyFactory: () -> String,
) : MavericksDelegateProvider<Fragment, MavericksViewModel<DoubleBadgeState>>() {
    override fun provideDelegate(thisRef: Fragment, property: KProperty<*>) =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { keyFactory() },
            DoubleBadgeState::class,
            existingViewModel,
            viewModelProvider
        )
}
