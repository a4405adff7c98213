/*
 * Declares the LogsV2Fragment injector and factory, registered by the root component under that
 * fragment's class.
 */
package com.ui.systemlog.inject;

import com.ui.systemlog.ui.logs.v2.LogsV2Fragment;

import dagger.android.AndroidInjector;

public interface SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent extends AndroidInjector<LogsV2Fragment> {
  interface Factory extends AndroidInjector.Factory<LogsV2Fragment> {}
}
