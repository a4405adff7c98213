/*
 * Fills the controller, appToast and context fields of a VisitorNfcCardActivity from three
 * providers. injectMembers resolves each provider once per call and assigns the values in that
 * order through static inject methods that write the fields directly.
 */
package com.privovio.user.ui.visitor.card.choose;

import android.content.Context;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorNfcCardActivity_MembersInjector implements MembersInjector<VisitorNfcCardActivity> {
  private final Provider<VisitorNfcCardController> controllerProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<Context> contextProvider;

  public VisitorNfcCardActivity_MembersInjector(Provider<VisitorNfcCardController> controllerProvider, Provider<AppToast> appToastProvider, Provider<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(VisitorNfcCardActivity instance) {
    // The static setters can also be called on their own, which replaces a single field without
    // touching the other two.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectController(VisitorNfcCardActivity instance,
      VisitorNfcCardController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(VisitorNfcCardActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  // The field is set as given; a null passed here is stored without a check.
  public static void injectContext(VisitorNfcCardActivity instance, Context context) {
    instance.context = context;
  }
}
