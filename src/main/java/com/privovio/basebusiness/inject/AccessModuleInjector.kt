/*
 * Supplies App.baseComponent as the parent component for injectors built from this class, ignoring
 * the given context.
 */
package com.privovio.basebusiness.inject

import android.content.Context
import com.ui.component.inject.BaseModuleInjector
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.App

public abstract class AccessModuleInjector<T : DaggerComponent> : BaseModuleInjector<T>() {

    override fun getBaseComponent(context: Context): DaggerComponent {
        return App.baseComponent
    }
}
