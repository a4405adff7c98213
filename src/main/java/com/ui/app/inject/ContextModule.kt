package com.ui.app.inject

/**
 * The dependency of UlpApplicationComponent; DaggerUlpComponent builds that component from
 * UlpComponent's own bindings.
 */
interface ContextModule
