package com.ui.core.ui.sso.arch.vm

import androidx.lifecycle.ViewModel

/**
 * The base of the sign-in screens' view models: a ViewModel kept by the screen's navigation entry
 * (or the hosting activity) and cleared with it.
 */
abstract class UiViewModel : ViewModel()
