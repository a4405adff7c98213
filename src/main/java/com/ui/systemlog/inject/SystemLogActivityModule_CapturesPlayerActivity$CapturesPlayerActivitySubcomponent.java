/*
 * Declares the injector type for CapturesPlayerActivity and its factory, which the root component
 * registers under that activity's class.
 */
package com.ui.systemlog.inject;

import com.ui.systemlog.ui.capture.v3.CapturesPlayerActivity;

import dagger.android.AndroidInjector;

public interface SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent extends AndroidInjector<CapturesPlayerActivity> {
  interface Factory extends AndroidInjector.Factory<CapturesPlayerActivity> {}
}
