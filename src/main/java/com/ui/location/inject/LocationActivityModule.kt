package com.ui.location.inject

import dagger.Module

/**
 * A module of [LocationComponent]: the location screens' activity injectors (DaggerLocationComponent holds the subcomponents).
 */
@Module
abstract class LocationActivityModule
