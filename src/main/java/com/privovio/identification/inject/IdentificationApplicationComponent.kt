/*
 * Dagger injector type for IdentificationApplication, with an abstract Builder that extends
 * AndroidInjector.Builder.
 */
package com.privovio.identification.inject

import com.privovio.identification.IdentificationApplication

import dagger.android.AndroidInjector

interface IdentificationApplicationComponent: AndroidInjector<IdentificationApplication>{

    abstract class Builder : AndroidInjector.Builder<IdentificationApplication>()
}
