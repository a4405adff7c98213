/*
 * Declares an injector for SystemLogApplication, with a nested abstract builder based on
 * AndroidInjector.Builder.
 */
package com.ui.systemlog.inject

import com.ui.systemlog.SystemLogApplication
import dagger.android.AndroidInjector

interface SystemLogApplicationComponent :AndroidInjector<SystemLogApplication> {
    abstract class Builder : AndroidInjector.Builder<SystemLogApplication>()
}
