package com.ui.app.inject

import dagger.Module

/**
 * The app shell's bindings (screens, view models, repository); they stand in DaggerUlpComponent.
 */
@Module
abstract class UlpModule
