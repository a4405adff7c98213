package com.ui.app.inject

import dagger.Module

/**
 * The injection tools a feature component includes; its bindings stand in DaggerUlpComponent.
 */
@Module
abstract class BaseInjectToolsModule
