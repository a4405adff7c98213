package com.privovio.user.ui.chooseuser.single;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class ChooseSingleUserFragment_MembersInjector implements MembersInjector<ChooseSingleUserFragment> {
  public static void injectUniFiScopesValidator(ChooseSingleUserFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // This is a direct field write, so the field must not be private. It runs after the fragment
    // is constructed, not inside its constructor.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
