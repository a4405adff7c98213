package com.ui.app.inject

import javax.inject.Scope

/**
 * One instance per feature component (UlpComponent) for the bindings marked with it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureInjectScope
