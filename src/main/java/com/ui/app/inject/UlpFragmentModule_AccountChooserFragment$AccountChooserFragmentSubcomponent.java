package com.ui.app.inject;

import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for AccountChooserFragment; its Factory takes the fragment instance and
 * returns an injector.
 */
@Subcomponent
public interface UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent extends AndroidInjector<AccountChooserFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccountChooserFragment> {
  }
}
