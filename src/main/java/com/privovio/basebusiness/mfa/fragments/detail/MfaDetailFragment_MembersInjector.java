/*
 * Sets the three injected fields of an MfaDetailFragment, namely the input helper, the actions
 * helper and the view model factory, with one static method per field. Each method writes its
 * field directly, so those fields must be reachable from this package, and a field stays null
 * until its method is called.
 */
package com.privovio.basebusiness.mfa.fragments.detail;

import com.privovio.basebusiness.mfa.helpers.MfaActionsHelper;
import com.privovio.basebusiness.mfa.helpers.MfaInputHelper;

import dagger.MembersInjector;

public final class MfaDetailFragment_MembersInjector implements MembersInjector<MfaDetailFragment> {
  // Members are injected only through the static inject methods.
  @Override
  public void injectMembers(MfaDetailFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectMfaInputHelper(MfaDetailFragment instance, MfaInputHelper mfaInputHelper) {
    instance.mfaInputHelper = mfaInputHelper;
  }

  public static void injectMfaActionsHelper(MfaDetailFragment instance,
      MfaActionsHelper mfaActionsHelper) {
    instance.mfaActionsHelper = mfaActionsHelper;
  }

  public static void injectFactory(MfaDetailFragment instance,
      MfaDetailViewModel.Factory factory) {
    instance.factory = factory;
  }
}
