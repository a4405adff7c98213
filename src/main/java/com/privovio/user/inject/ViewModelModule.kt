package com.privovio.user.inject

import dagger.Module

/**
 * The users part's view-model factories; they stand in DaggerUserComponent.viewModelFactories.
 */
@Module
abstract class ViewModelModule
