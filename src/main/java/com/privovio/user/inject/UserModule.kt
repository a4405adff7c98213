package com.privovio.user.inject

import dagger.Module

/**
 * The users part's bindings (screens, repositories); they stand in DaggerUserComponent.
 */
@Module
abstract class UserModule
