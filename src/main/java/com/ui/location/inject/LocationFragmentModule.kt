package com.ui.location.inject

import dagger.Module

/**
 * A module of [LocationComponent]: the location screens' fragment injectors (DaggerLocationComponent holds the subcomponents).
 */
@Module
abstract class LocationFragmentModule
