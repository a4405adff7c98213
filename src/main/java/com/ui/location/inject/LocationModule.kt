package com.ui.location.inject

import dagger.Module

/**
 * A module of [LocationComponent]: the location view models' factories (DaggerLocationComponent holds the bindings).
 */
@Module
abstract class LocationModule
