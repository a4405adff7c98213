/*
 * Fills in the retrofitTerminalsCase field of a CardFormatEditActivity after the activity exists.
 * injectMembers reads the stored provider once per call and passes the value to the static setter,
 * which assigns it straight to the field.
 */
package com.ui.access.ui.device.edit;

import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardFormatEditActivity_MembersInjector implements MembersInjector<CardFormatEditActivity> {
  @Override
  public void injectMembers(CardFormatEditActivity instance) {
    injectRetrofitTerminalsCase(instance, mRetrofitTerminalsCase.get());
  }

  private final Provider<RetrofitTerminalsCase> mRetrofitTerminalsCase;

  public CardFormatEditActivity_MembersInjector(
      Provider<RetrofitTerminalsCase> retrofitTerminalsCase) {
    mRetrofitTerminalsCase = retrofitTerminalsCase;
  }

  public static void injectRetrofitTerminalsCase(CardFormatEditActivity instance,
      RetrofitTerminalsCase retrofitTerminalsCase) {
    // Direct field write with no setter, so the field has to stay accessible from this package.
    instance.retrofitTerminalsCase = retrofitTerminalsCase;
  }
}
