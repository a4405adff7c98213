package com.ui.location.inject

import dagger.Module

/**
 * A module of [LocationComponent]: no bindings of its own.
 */
@Module
abstract class EmptyLocationModule
