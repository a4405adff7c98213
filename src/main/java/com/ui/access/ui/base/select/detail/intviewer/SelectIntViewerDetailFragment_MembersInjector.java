/*
 * Gives a SelectIntViewerDetailFragment its SelectIntViewerDetailController. injectMembers asks
 * the provider for a controller and assigns it through injectController. Whether each call yields
 * a fresh controller or a shared one depends on how the provider was bound, not on this class.
 */
package com.ui.access.ui.base.select.detail.intviewer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectIntViewerDetailFragment_MembersInjector implements MembersInjector<SelectIntViewerDetailFragment> {
  private final Provider<SelectIntViewerDetailController> controllerProvider;

  public SelectIntViewerDetailFragment_MembersInjector(Provider<SelectIntViewerDetailController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SelectIntViewerDetailFragment> create(Provider<SelectIntViewerDetailController> controllerProvider) {
    return new SelectIntViewerDetailFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SelectIntViewerDetailFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Plain field assignment with no null check; a second call replaces the earlier controller.
   */
  public static void injectController(SelectIntViewerDetailFragment instance,
      SelectIntViewerDetailController controller) {
    instance.controller = controller;
  }
}
