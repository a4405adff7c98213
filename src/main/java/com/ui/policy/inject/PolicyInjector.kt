/*
 * Builds the policy module's component by passing the host DaggerComponent, cast to BaseComponent,
 * into the generated builder; a host that isn't a BaseComponent throws ClassCastException.
 */
package com.ui.policy.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object PolicyInjector : AccessModuleInjector<PolicyComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): PolicyComponent {
        return DaggerPolicyComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
