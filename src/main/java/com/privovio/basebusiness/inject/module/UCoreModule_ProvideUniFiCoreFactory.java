/*
 * Supplies a UniFiCore to Dagger by reading a Context, a UCoreStorage and an AppPreference from
 * their providers and handing them, with the module instance, to UCoreModule.provideUniFiCore. The
 * factory only holds the module and the providers: create builds it, and get resolves the
 * dependencies each time it is called. The static provideUniFiCore lets callers that already hold
 * the objects skip the providers. The module's result is null-checked before it is returned.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.UCoreStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UCoreModule_ProvideUniFiCoreFactory implements Factory<UniFiCore> {
  private final UCoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UCoreStorage> uCoreStorageProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private UCoreModule_ProvideUniFiCoreFactory(UCoreModule module,
      Provider<Context> contextProvider, Provider<UCoreStorage> uCoreStorageProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uCoreStorageProvider = uCoreStorageProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public UniFiCore get() {
    // Nothing is cached here, so each get asks the three providers and the module again.
    return provideUniFiCore(module, contextProvider.get(), uCoreStorageProvider.get(), appPreferenceProvider.get());
  }

  public static UCoreModule_ProvideUniFiCoreFactory create(UCoreModule module,
      Provider<Context> contextProvider, Provider<UCoreStorage> uCoreStorageProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new UCoreModule_ProvideUniFiCoreFactory(module, contextProvider, uCoreStorageProvider, appPreferenceProvider);
  }

  public static UniFiCore provideUniFiCore(UCoreModule instance, Context context,
      UCoreStorage uCoreStorage, AppPreference appPreference) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands out a null UniFiCore.
    return Preconditions.checkNotNullFromProvides(instance.provideUniFiCore(context, uCoreStorage, appPreference));
  }
}
