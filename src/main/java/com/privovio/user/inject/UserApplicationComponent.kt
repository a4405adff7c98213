/*
 * Declares a Dagger Android injector for UserApplication, with a nested abstract builder.
 */
package com.privovio.user.inject

import com.privovio.user.UserApplication

import dagger.android.AndroidInjector

interface UserApplicationComponent : AndroidInjector<UserApplication> {
    abstract class Builder : AndroidInjector.Builder<UserApplication>()
}
