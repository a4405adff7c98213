package com.ui.location.inject

import dagger.Module

/**
 * A module of [LocationComponent]: the location repositories (DaggerLocationComponent builds them from BaseComponent).
 */
@Module
abstract class RestfulAPIModule
