/*
 * Declares an AndroidInjector for AccessApplication together with its abstract builder type.
 */
package com.ui.access.inject

import com.ui.access.AccessApplication
import dagger.android.AndroidInjector

interface AccessApplicationComponent : AndroidInjector<AccessApplication> {
    abstract class Builder : AndroidInjector.Builder<AccessApplication>()
}
