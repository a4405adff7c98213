package com.ui.app.inject;

import com.ui.app.ui.account.AccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects AccountFragment; the Factory builds one per fragment instance.
 */
@Subcomponent
public interface UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccountFragment> {
  }
}
