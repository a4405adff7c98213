/*
 * Supplies a bottom-sheet fragment with its presenter: injectMembers takes one presenter from the
 * provider and passes it to injectPresenter, which assigns it to the fragment's presenter field.
 */
package com.privovio.basebusiness.ui.bottomsheet;

import com.privovio.library.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniFiMvpBottomSheetFragment_MembersInjector<P extends IPresenter> implements MembersInjector<UniFiMvpBottomSheetFragment<P>> {
  private final Provider<P> presenterProvider;

  public UniFiMvpBottomSheetFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UniFiMvpBottomSheetFragment<P> instance) {
    // provider.get() runs on every call, so injecting the same fragment again replaces its
    // presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter> void injectPresenter(UniFiMvpBottomSheetFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
