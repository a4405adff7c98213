package com.ui.app.ui.main;

import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.update.UpdateMangerImpl;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.baseservice.access.IAccessService;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectScopesValidator(MainActivity instance,
      UniFiScopesValidator scopesValidator) {
    instance.scopesValidator = scopesValidator;
  }

  public static void injectExoPlayerCase(MainActivity instance, ExoPlayerCase exoPlayerCase) {
    instance.exoPlayerCase = exoPlayerCase;
  }

  public static void injectAccessService(MainActivity instance, IAccessService accessService) {
    instance.accessService = accessService;
  }

  /**
   * Takes the concrete UpdateMangerImpl rather than an interface, so the binding must supply that
   * class. Like the other methods, it stores null without complaint.
   */
  public static void injectUpdateManager(MainActivity instance, UpdateMangerImpl updateManager) {
    instance.updateManager = updateManager;
  }
}
